/*
 * Carries the optional title and description of a live request, serialized by Gson.
 */
package com.quavevex.hoangviet.domain.models.request

import com.google.gson.annotations.SerializedName

data class Snippet(
    @SerializedName("description") val description: String? = null,
    @SerializedName("title") val title: String? = null
)
