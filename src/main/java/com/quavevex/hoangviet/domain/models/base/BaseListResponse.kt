package com.quavevex.hoangviet.domain.models.base

import com.google.gson.annotations.SerializedName

/**
 * One page of a paged list, as the server sends it.
 */
class BaseListResponse<T>(
    @SerializedName("totalPages") val totalPages: Int? = null,
    @SerializedName("totalItems") val totalItems: Int? = null,
    @SerializedName("currentPage") val currentPage: Int? = null,
    @SerializedName("data") val data: ArrayList<T>? = null
)
