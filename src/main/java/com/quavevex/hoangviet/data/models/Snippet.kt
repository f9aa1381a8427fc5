/*
 * A title and a description read from JSON; either stays null when absent.
 */
package com.quavevex.hoangviet.data.models

import com.google.gson.annotations.SerializedName

data class Snippet(
    @field:SerializedName("title")
    val title: String? = null,
    @field:SerializedName("description")
    val description: String? = null
)
