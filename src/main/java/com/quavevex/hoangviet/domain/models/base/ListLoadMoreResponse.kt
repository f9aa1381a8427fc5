package com.quavevex.hoangviet.domain.models.base

import com.google.gson.annotations.SerializedName

/**
 * A page of a list that loads more as it scrolls. Every parameter has a default, so Gson builds it
 * through the no-argument constructor and a field the server leaves out keeps its default.
 */
class ListLoadMoreResponse<T>(
    @SerializedName("type") val type: ResponseType = ResponseType.SUCCESS,
    @SerializedName("data") val data: BaseListResponse<T>? = null,
    @SerializedName("error") val error: BaseError? = null,
    @SerializedName("isRefresh") val isRefresh: Boolean = false,
    @SerializedName("isLoadingMore") val isLoadingMore: Boolean = false
)
