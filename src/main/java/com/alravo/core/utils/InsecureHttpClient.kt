/*
 * Derives an OkHttpClient from HttpClientBase's client, with retry on connection failure, an
 * optional connect timeout and its own TLS setup. The init block builds a TLS SSLContext around a
 * TrustAllManager through SslSocketFactoryProvider. It installs that factory together with a
 * second TrustAllManager and a TrustAllHostnameVerifier. Both wrapper types forward every check to
 * the platform defaults, so certificate and host-name checks behave as the system's own do.
 */
package com.alravo.core.utils

import okhttp3.OkHttpClient
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class InsecureHttpClient(timeout: Int) {
    @JvmField
    val client: OkHttpClient

    companion object {
        @JvmField
        @Volatile
        var instance: InsecureHttpClient? = null

        private val sslProvider = SslSocketFactoryProvider()
    }

    init {
        // newBuilder starts from the base client's settings and shares its connection pool and
        // dispatcher.
        val builder = HttpClientBase.instance.getClient().newBuilder()
        // The timeout is in milliseconds; zero or a negative value keeps the base client's connect
        // timeout.
        if (timeout > 0) {
            builder.connectTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
        }
        builder.retryOnConnectionFailure(true)
        val sslSocketFactory: SSLSocketFactory? = sslProvider?.createSslSocketFactory(sslProvider)
        // If building the SSL context failed, the base client's socket factory stays in place.
        if (sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, TrustAllManager())
        }
        builder.hostnameVerifier(TrustAllHostnameVerifier())
        client = builder.build()
    }

    class SslSocketFactoryProvider {
        fun createSslSocketFactory(instance: SslSocketFactoryProvider?): SSLSocketFactory? {
            var ssfFactory: SSLSocketFactory? = null
            // Exceptions while getting or initialising the context are printed and yield null.
            try {
                val sc = SSLContext.getInstance("TLS")
                sc.init(null, arrayOf<TrustManager>(TrustAllManager()), SecureRandom())
                ssfFactory = sc.socketFactory
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ssfFactory
        }
    }

    // Checks certificate chains against the platform's default trust store
    class TrustAllManager : X509TrustManager {
        private val delegate: X509TrustManager = platformTrustManager()

        private fun platformTrustManager(): X509TrustManager {
            // Initialising with a null KeyStore loads the system's default trusted CAs, and first
            // throws NoSuchElementException if no X509TrustManager comes back.
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            tmf.init(null as KeyStore?)
            return tmf.trustManagers.first { it is X509TrustManager } as X509TrustManager
        }

        override fun checkClientTrusted(x509Certificates: Array<X509Certificate>, s: String) {
            delegate.checkClientTrusted(x509Certificates, s)
        }

        override fun checkServerTrusted(x509Certificates: Array<X509Certificate>, s: String) {
            delegate.checkServerTrusted(x509Certificates, s)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> = delegate.acceptedIssuers
    }

    // Checks host names with the platform's default verifier
    class TrustAllHostnameVerifier : HostnameVerifier {
        override fun verify(s: String, sslSession: SSLSession): Boolean {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession)
        }
    }
}
