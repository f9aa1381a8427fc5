/*
 * A stream's status text and health status read from JSON; an absent key stays null.
 */
package com.quavevex.hoangviet.data.models

import com.google.gson.annotations.SerializedName

data class Status(
    @field:SerializedName("streamStatus")
    val streamStatus: String? = null,
    @field:SerializedName("healthStatus")
    val healthStatus: HealthStatus? = null
)
