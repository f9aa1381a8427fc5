package com.quavevex.hoangviet.domain.models.base

enum class ResponseType {
    SUCCESS, ERROR
}

/**
 * A whole list, or the error that stopped it.
 */
class ListResponse<T>(val type: ResponseType, val data: List<T>? = null, val error: Throwable? = null) {
    companion object {
        fun <T> success(data: List<T>) = ListResponse(ResponseType.SUCCESS, data)

        fun <T> error(error: Throwable) = ListResponse<T>(ResponseType.ERROR, error = error)
    }
}
