/*
 * Holds one Gson instance for the whole process. fromJson parses a string into the given class
 * through it and turns any exception into a null result.
 */
package com.alravo.core.utils

import com.google.gson.Gson

object GsonProvider {
    @JvmStatic
    val gson: Gson = Gson()

    // Malformed JSON gives null, which the callers turn into their defaults.
    @JvmStatic
    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }
}
