/*
 * Computes HMAC-MD5 over raw bytes and renders the digest as lowercase hex through toHex.
 */
package com.alravo.core.utils

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HmacHelper {
    fun toHex(bytes: ByteArray): String {
        val hexArray = "0123456789abcdef".toCharArray()
        val hexChars = CharArray(bytes.size shl 1)

        var j = 0
        for (value in bytes) {
            // Masking with 255 undoes sign extension, so byte -1 becomes 255 and prints as ff,
            // high nibble first.
            val v = value.toInt() and 255
            hexChars[j++] = hexArray[v ushr 4]
            hexChars[j++] = hexArray[v and 15]
        }

        return String(hexChars)
    }

    fun hmacMd5(data: ByteArray, key: ByteArray): String {
        // Checked JCA errors, and SecretKeySpec rejecting an empty key, surface as a
        // RuntimeException.
        try {
            val keySpec = SecretKeySpec(key, "HmacMD5")
            val mac = Mac.getInstance("HmacMD5")
            mac.init(keySpec)
            return toHex(mac.doFinal(data))
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
