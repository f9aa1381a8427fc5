/*
 * Gson-mapped health response holding one nullable status string, null if missing.
 */
package com.quavevex.hoangviet.data.models

import com.google.gson.annotations.SerializedName

data class HealthStatus(

	@field:SerializedName("status")
	val status: String? = null
)
