/*
 * Stateless helpers for picking and creating a cache directory, Base64 and XOR byte transforms,
 * stack-trace capture, quiet closing, and small URL and host-string reshaping. No function depends
 * on another or keeps state.
 */
package com.alravo.core.utils

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import java.io.Closeable
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import java.util.TimerTask

object AppUtils {
    @JvmStatic
    fun getDiskCacheDir(context: Context, uniqueName: String): File {
        // The external cache is used when storage is mounted or built in, and externalCacheDir!!
        // throws if the platform returns null for it.
        val cachePath = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() ||
            !Environment.isExternalStorageRemovable()
        ) {
            context.externalCacheDir!!.path
        } else {
            context.cacheDir.path
        }
        val path = cachePath + File.separator + uniqueName
        val cacheDirectory = File(path)

        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs()
        }

        return cacheDirectory
    }

    @JvmStatic
    fun base64Decode(input: String): String {
        return String(Base64.decode(input, Base64.DEFAULT), Charset.forName("UTF-8"))
    }

    @JvmStatic
    fun stackTraceToString(e: Throwable): String {
        val sw = StringWriter()
        e.printStackTrace(PrintWriter(sw))
        return sw.toString()
    }

    @JvmStatic
    fun toTimerTask(action: () -> Unit): TimerTask = object : TimerTask() {
        override fun run() {
            action.invoke()
        }
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        // Runtime exceptions from close() propagate, while checked ones such as IOException are
        // swallowed; a null argument does nothing.
        if (closeable != null) {
            try {
                closeable.close()
            } catch (rethrown: RuntimeException) {
                throw rethrown
            } catch (ignored: Exception) {
            }
        }
    }

    // An empty value or a port outside 0..9999 counts as invalid
    @JvmStatic
    fun isInvalidHostPort(url: String, port: Int): Boolean {
        return if (TextUtils.isEmpty(url)) {
            true
        } else port < 0 || port >= 10000
    }

    @JvmStatic
    fun xorBytes(encArr: ByteArray?, key: ByteArray): ByteArray? {
        // Null or empty input, or an empty key, returns the same array unchanged. Otherwise a new
        // array is filled by cycling the key, so with a 3-byte key index 4 uses key[1]; applying
        // the same key twice restores the input.
        if (encArr == null || encArr.isEmpty() || key.isEmpty()) {
            return encArr
        }

        val out = ByteArray(encArr.size)
        for (i in encArr.indices) {
            out[i] = (encArr[i].toInt() xor key[i % key.size].toInt()).toByte()
        }
        return out
    }

    @JvmStatic
    fun toBaseUrl(str: String): String {
        var result = str
        try {
            val url = URL(result)
            result = URL(url.protocol, url.host, url.port, url.path).toString()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        return result
    }

    @JvmStatic
    fun extractHost(url: String?): String {
        if (url == null) return ""
        var result = url

        if (result.startsWith("wss://")) {
            result = result.replace("wss://", "")
        } else if (result.startsWith("ws://")) {
            result = result.replace("ws://", "")
        }
        if (result.contains("/")) {
            result = result.substring(0, result.indexOf("/"))
        }
        return result
    }

    @JvmStatic
    fun stripQueryString(url: String): String {
        // The text before the first ? is kept; a string with no ? comes back whole.
        return url.split("\\?".toRegex()).toTypedArray()[0]
    }
}
