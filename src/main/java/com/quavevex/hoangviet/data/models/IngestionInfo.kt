/*
 * Holds a stream's ingest address and stream name read from JSON; a missing key stays null.
 */
package com.quavevex.hoangviet.data.models

import com.google.gson.annotations.SerializedName

data class IngestionInfo(
    @field:SerializedName("ingestionAddress")
    val ingestionAddress: String? = null,
    @field:SerializedName("streamName")
    val streamName: String? = null
)
