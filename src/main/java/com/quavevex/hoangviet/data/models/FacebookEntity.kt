package com.quavevex.hoangviet.data.models

import com.google.gson.annotations.SerializedName

/**
 * The Graph API's /me answer for the signed-in Facebook user.
 */
data class FacebookEntity(
    @field:SerializedName("id")
    val id: String? = null,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("email")
    val email: String? = null
) : EntityModel()
