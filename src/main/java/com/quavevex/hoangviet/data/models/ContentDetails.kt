/*
 * Gson-mapped content details with a captions ingestion URL and a reuse flag; both are nullable
 * and default to null.
 */
package com.quavevex.hoangviet.data.models

import com.google.gson.annotations.SerializedName

data class ContentDetails(

	@field:SerializedName("closedCaptionsIngestionUrl")
	val closedCaptionsIngestionUrl: String? = null,

	@field:SerializedName("isReusable")
	val isReusable: Boolean? = null
)
