/*
 * Builds the top-level body of a YouTube live request from four optional nested parts, status,
 * snippet, cdn and content details, each mapped by Gson to its own JSON key. Every part defaults
 * to null, so a caller can fill in only the sections it needs.
 */
package com.quavevex.hoangviet.domain.models.request

import com.google.gson.annotations.SerializedName

data class YoutubeLiveRequest(
    @SerializedName("status") val status: Status? = null,
    @SerializedName("snippet") val snippet: Snippet? = null,
    @SerializedName("cdn") val cdn: Cdn? = null,
    @SerializedName("contentDetails") val contentDetails: ContentDetails? = null
)
