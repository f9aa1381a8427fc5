/*
 * Gson-mapped OAuth token response as an EntityModel, with snake_case JSON keys mapped to
 * camelCase properties through SerializedName.
 */
package com.quavevex.hoangviet.data.models

import com.google.gson.annotations.SerializedName

data class GoogleTokenEntity(

    @field:SerializedName("access_token")
    val accessToken: String? = null,

    @field:SerializedName("scope")
    val scope: String? = null,

    @field:SerializedName("id_token")
    val idToken: String? = null,

    @field:SerializedName("token_type")
    val tokenType: String? = null,

    @field:SerializedName("expires_in")
    val expiresIn: Int? = null
) : EntityModel()
