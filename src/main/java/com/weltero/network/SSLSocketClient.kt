/*
 * Builds the TLS objects an HTTP client needs from the platform defaults.
 */
package com.weltero.network

import java.security.KeyStore
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * OkHttp 的 SSL 配置：系统信任的证书与默认的主机名校验
 */
object SSLSocketClient {

    @JvmStatic
    fun getX509TrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the platform's default trusted certificates;
        // first throws NoSuchElementException if no X509TrustManager is returned.
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @JvmStatic
    fun getSSLSocketFactory(): SSLSocketFactory {
        // A new SSLContext is created on every call, so repeated calls give separate factories.
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(getX509TrustManager()), null)
        return context.socketFactory
    }

    @JvmStatic
    fun getHostnameVerifier(): HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
}
