/*
 * Wraps the optional stream status string of a live request under the "streamStatus" key.
 */
package com.quavevex.hoangviet.domain.models.request

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("streamStatus") val streamStatus: String? = null
)
