/*
 * Gson-mapped live stream data with primary and secure stream URLs plus their secondary URL lists;
 * every value is nullable and stays null when its key is absent.
 */
package com.quavevex.hoangviet.data.models

import com.google.gson.annotations.SerializedName

data class FacebookLiveEntity(

    @field:SerializedName("stream_secondary_urls")
    val streamSecondaryUrls: List<Any?>? = null,

    @field:SerializedName("secure_stream_url")
    val secureStreamUrl: String? = null,

    @field:SerializedName("secure_stream_secondary_urls")
    val secureStreamSecondaryUrls: List<Any?>? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("stream_url")
    val streamUrl: String? = null
) : EntityModel()
