/*
 * Single holder of one OkHttpClient with default settings. Kotlin's synchronized lazy builds it on
 * the first read of instance, and every caller then gets that same client.
 */
package com.alravo.core.utils

import okhttp3.OkHttpClient

// The shared OkHttp client whose connection pool and dispatcher derived clients reuse.
class HttpClientBase private constructor() {
    private val client: OkHttpClient = OkHttpClient()

    fun getClient(): OkHttpClient = client

    companion object {
        @JvmStatic
        val instance: HttpClientBase by lazy { HttpClientBase() }
    }
}
