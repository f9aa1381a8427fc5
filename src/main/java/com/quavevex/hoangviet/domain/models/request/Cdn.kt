/*
 * Models the "cdn" part of a live request as three optional strings, each mapped by Gson to the
 * JSON key in its annotation.
 */
package com.quavevex.hoangviet.domain.models.request

import com.google.gson.annotations.SerializedName

data class Cdn(
    @SerializedName("frameRate") val frameRate: String? = null,
    @SerializedName("ingestionType") val ingestionType: String? = null,
    @SerializedName("resolution") val resolution: String? = null
)
