/*
 * Holds the optional "isReusable" flag of a live request's content details.
 */
package com.quavevex.hoangviet.domain.models.request

import com.google.gson.annotations.SerializedName

data class ContentDetails(
    @SerializedName("isReusable") val isReusable: Boolean? = null
)
