/*
 * Holds CDN stream settings parsed by Gson from the JSON keys named in SerializedName; every field
 * is nullable and stays null when its key is missing.
 */
package com.quavevex.hoangviet.data.models

import com.google.gson.annotations.SerializedName

data class Cdn(

    @field:SerializedName("frameRate")
    val frameRate: String? = null,

    @field:SerializedName("ingestionType")
    val ingestionType: String? = null,

    @field:SerializedName("ingestionInfo")
    val ingestionInfo: IngestionInfo? = null,

    @field:SerializedName("resolution")
    val resolution: String? = null
)
