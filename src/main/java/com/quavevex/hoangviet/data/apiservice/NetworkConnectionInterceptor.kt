/*
 * OkHttp interceptor that checks connectivity before each request is sent. When the device is
 * offline, it throws instead of proceeding down the chain. Since the thrown error is an
 * IOException, callers receive it through the same failure path as other network errors.
 */
package com.quavevex.hoangviet.data.apiservice

import android.content.Context
import android.net.ConnectivityManager

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor(val mContext: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (isOnline()) {
            val request = chain.request().newBuilder().build()
            return chain.proceed(request)
        } else {
            throw NoConnectivityException()
        }
    }

    private fun isOnline(): Boolean {
        val connectivityManager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = connectivityManager.activeNetworkInfo
        // Offline means either there is no active network or that network is not connected.
        return netInfo != null && netInfo.isConnected
    }

    class NoConnectivityException : IOException() {
        override val message: String
            get() = "Không có kết nối Internet"
    }
}
