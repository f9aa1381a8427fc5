/*
 * Gson-mapped error body whose msg and status fields become an ApiException; the generated
 * no-argument constructor lets the defaults stand when fields are missing.
 */
package com.quavevex.hoangviet.data.apiservice

import com.google.gson.annotations.SerializedName

class ApiError @JvmOverloads constructor(@SerializedName("msg") @JvmField var message: String = "Có lỗi xảy ra. Vui lòng thử lại.",
               @SerializedName("status")
               @JvmField var statusCode : Int =  200) {

    fun getApiException(): ApiException {
        return ApiException(statusCode, message)
    }
}
