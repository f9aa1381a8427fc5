/*
 * One news item's id and description read from JSON; a missing key stays null.
 */
package com.quavevex.hoangviet.data.models

import com.google.gson.annotations.SerializedName

data class NewsEntity(
    @field:SerializedName("id")
    val id: Int? = null,
    @field:SerializedName("description")
    val description: String? = null
) : EntityModel()
