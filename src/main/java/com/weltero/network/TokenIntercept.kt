/*
 * Adds stored credentials and the shared BLUETOOTH_MAC value as headers to each outgoing request,
 * and forces a JSON Content-Type.
 */
package com.weltero.network

import com.tencent.mmkv.MMKV
import com.weltero.network.utils.NetWorkLogUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class TokenIntercept : Interceptor {
    private val mmkv by lazy { MMKV.mmkvWithID("JyMed") }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        // Headers are added only when a token is stored. Auth-Id must then also be present, or the
        // non-null assertions throw.
        if (mmkv.decodeString("Auth-Token") != null) {
            NetWorkLogUtils.e("token_id", mmkv.decodeString("Auth-Id")!! + " ")
            NetWorkLogUtils.e("mac_address", MyRetrofit.get().BLUETOOTH_MAC)
            requestBuilder.header("auth-token", mmkv.decodeString("Auth-Token")!!)
            requestBuilder.header("auth-id", mmkv.decodeString("Auth-Id")!!)
            requestBuilder.header("mark", MyRetrofit.get().BLUETOOTH_MAC)
        }
        // addHeader appends rather than replaces, so a Content-Type already on the request is kept
        // alongside this one.
        requestBuilder.addHeader("Content-Type", "application/json; charset=utf-8")
        val request = requestBuilder.build()
        return chain.proceed(request)
    }

}
