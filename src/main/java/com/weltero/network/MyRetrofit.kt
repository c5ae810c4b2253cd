/*
 * Builds Retrofit service proxies over a configured OkHttp client, and wraps JSON strings or files
 * into request bodies. A lazily created singleton is reached through get(). create() calls
 * initRetrofit(), which calls okhttpClient(), so every call builds a new client and Retrofit
 * instance. Each request passes through TokenIntercept, then the two logging interceptors, and
 * responses are parsed by the FastJson converter.
 */
package com.weltero.network

import com.weltero.network.json.FastJsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class MyRetrofit private constructor() {

    companion object {
        /**
         * The synchronized getter creates the instance on first access, so concurrent first calls
         * all receive the same object.
         */
        private var instance: MyRetrofit? = null
            @Synchronized get() {
                if (field == null) {
                    field = MyRetrofit()
                }
                return field
            }

        fun get(): MyRetrofit {
            // The getter assigns the field before returning, so this assertion does not throw.
            return instance!!
        }
    }

    /**
     * Empty until set by a caller, and TokenIntercept sends it as the "mark" header whenever a
     * token is stored.
     */
    var BLUETOOTH_MAC: String = ""

    private fun okhttpClient(): OkHttpClient {
        // Each timeout is 30000 ms, or 30 seconds. Interceptors run in the order they are added,
        // so the logs show the headers that TokenIntercept has set.
        val okHttpClient = OkHttpClient.Builder()
            .writeTimeout((30000).toLong(), TimeUnit.MILLISECONDS)
            .connectTimeout((30000).toLong(), TimeUnit.MILLISECONDS)
            .readTimeout((30000).toLong(), TimeUnit.MILLISECONDS)
            .callTimeout((30000).toLong(), TimeUnit.MILLISECONDS)
            .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getX509TrustManager())
            .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
            .addInterceptor(TokenIntercept())
            // Keep the auth token out of the request logs
            .addInterceptor(HttpLoggingInterceptor().apply { redactHeader("auth-token") }
                .setLevel(HttpLoggingInterceptor.Level.BODY))
            .addInterceptor(HttpLoggingInterceptor().apply { redactHeader("auth-token") }
                .setLevel(HttpLoggingInterceptor.Level.HEADERS))
            .build()
        return okHttpClient
    }

    /**
     * Read once on first use, so later changes to the property are ignored. The base URL must end
     * with "/" for Retrofit to accept it.
     */
    private val url: String by lazy { System.getProperty("weltero.baseUrl") ?: "https://service.example/app/" }
    fun initRetrofit(): Retrofit {
        val retrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(okhttpClient())
            .addConverterFactory(FastJsonConverterFactory.create())
            .build()
        return retrofit
    }

    /**
     * This builds a new client and Retrofit instance each time, so the returned service is best
     * kept and reused.
     */
    fun <T> create(clazz: Class<T>): T {
        return initRetrofit().create(clazz)
    }

    fun getRequestBody(json: String) =
        RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), json)

    /**
     * 使用multipart/form-data格式
     * 将文件转换作为请求时的参数
     */
    fun getMultiPartFileRb(json: File): RequestBody {
        // Sends the file's raw bytes under this media type, and builds no multipart parts or
        // boundary.
        return RequestBody.create("multipart/form-data".toMediaTypeOrNull(), json)
    }
}
