/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.alravo.core.segment

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Utils {
    fun md5(key: String): String {
        try {
            //   加密   申明加密采用的是MD5算法
            val digest = MessageDigest.getInstance("MD5")
            //   通过MD5算法对key的值进行加密，得到加密后的byte数组
            val result = digest.digest(key.toByteArray())
            //   将加密后的byte数组转成16进制数据，便于查看
            //   将一个字节按照十六进制显示，得到32位长度的16进制数据
            val buffer = StringBuffer()
            for (b in result) {
                // Formatting a Byte with %02x uses its unsigned value, so -1 prints as "ff".
                buffer.append(String.format("%02x", b))
            }
            return buffer.toString()
        } catch (e: NoSuchAlgorithmException) {
            // Wrapped as unchecked so callers need no checked-exception handling.
            throw IllegalStateException(e)
        }
    }

}
