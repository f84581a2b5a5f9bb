/*
 * Builds one shared OkHttpClient whose interceptor adds a User-Agent, an X-SW-ID header with the
 * app id, and an X-SW-Key header with the token XOR-masked and Base64-encoded. getInstance
 * constructs the instance on its first call and returns that same instance afterwards. The init
 * block binds the interceptor to the constructor's values, so those headers stay fixed for the
 * client's lifetime.
 */
package com.alravo.core.utils

import android.util.Base64
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import java.io.IOException
import java.net.Proxy
import java.util.concurrent.TimeUnit
import kotlin.experimental.xor

class ApiClient(token: String, appid: String, userAgent: String) {
    val client: OkHttpClient

    companion object {
        @JvmField
        @Volatile
        var instance: ApiClient? = null

        fun getInstance(
            token: String,
            appid: String,
            userAgent: String,
            trackerProtocol: String? = null,
            trackerPort: Int = 0
        ): ApiClient {
            // Only the first call's token, appid and userAgent take effect; later calls get the
            // existing instance whatever they pass.
            if (instance == null) {
                instance = ApiClient(token, appid, userAgent)
            }
            return instance!!
        }

        private fun interceptWithSignature(
            userAgent: String,
            token: String,
            appid: String,
            chain: Interceptor.Chain
        ): Response {
            val requestBuilder = chain.request().newBuilder()
                .header("User-Agent", userAgent)

            // The token is XOR-masked with a fixed key and sent Base64-encoded
            val keyBytes = "XOR_KEY_PLACEHOLDER".toByteArray()
            val keyLength = keyBytes.size
            val tokenBytes = ByteArray(token.length)

            // Each char's code is cut to its low 8 bits and XORed with the key byte at i mod the
            // key length, so with a 4-byte key, index 5 uses key byte 1.
            for (i in token.indices) {
                tokenBytes[i] = (token[i].code.toByte() xor keyBytes[i % keyLength])
            }

            val base64Encoded = Base64.encodeToString(tokenBytes, Base64.NO_WRAP)
            val newRequest = requestBuilder
                .header("X-SW-Key", base64Encoded)
                .header("X-SW-ID", appid)
                .build()

            try {
                return chain.proceed(newRequest)
            } catch (t: Exception) {
                t.printStackTrace()
                // Any failure from the chain is printed, then rethrown as a plain IOException with
                // no message or cause.
                throw IOException()
            }
        }
    }

    init {
        val builder = OkHttpClient.Builder()
            .proxy(Proxy.NO_PROXY)
        builder.retryOnConnectionFailure(true)
        builder.proxy(Proxy.NO_PROXY)
        builder.addInterceptor { chain: Interceptor.Chain ->
            interceptWithSignature(
                userAgent,
                token,
                appid,
                chain
            )
        }
        builder.proxy(Proxy.NO_PROXY)
        builder.connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(0, 5, TimeUnit.MINUTES))
            .protocols(listOf(Protocol.HTTP_1_1))

        client = builder.build()
    }
}
