/*
 * Holds one live stream resource as Gson reads it from JSON, each field bound to its JSON key by
 * SerializedName and left null when that key is absent.
 */
package com.quavevex.hoangviet.data.models

import com.google.gson.annotations.SerializedName

data class YoutubeLiveEntity(

    @field:SerializedName("snippet")
    val snippet: Snippet? = null,

    @field:SerializedName("kind")
    val kind: String? = null,

    @field:SerializedName("etag")
    val etag: String? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("cdn")
    val cdn: Cdn? = null,

    @field:SerializedName("status")
    val status: Status? = null,

    @field:SerializedName("contentDetails")
    val contentDetails: ContentDetails? = null
) : EntityModel()
