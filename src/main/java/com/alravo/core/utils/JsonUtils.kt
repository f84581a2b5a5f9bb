/*
 * Wraps Gson JsonObject access so that lookups return a fallback instead of throwing.
 * invokeOrDefault runs each typed getter and substitutes the default when the getter returns null
 * or throws an Exception.
 */
package com.alravo.core.utils

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object JsonUtils {
    @JvmStatic
    fun parseJsonObject(json: String): JsonObject {
        return GsonProvider.fromJson(json, JsonObject::class.java) ?: JsonObject()
    }

    @JvmStatic
    fun <T> invokeOrDefault(def: T, action: () -> T?): T? {
        // def is returned both when action yields null and when it throws; in the second case the
        // error is printed first.
        try {
            return action.invoke() ?: def
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return def
    }

    @JvmStatic
    fun toJsonString(obj: Any?): String? {
        try {
            return GsonProvider.gson.toJson(obj)
        } catch (ignored: Exception) {
        }
        return null
    }

    /**
     * A key present with a JSON null value maps to JsonNull, not null, so it still counts as
     * present.
     */
    @JvmStatic
    fun hasKey(jObj: JsonObject, key: String) = jObj[key] != null

    @JvmStatic
    fun toJsonObject(obj: Any?): JsonObject {
        val json = toJsonString(obj)
        return json?.let { GsonProvider.fromJson(json, JsonObject::class.java) } ?: JsonObject()
    }

    @JvmStatic
    fun getBoolean(jObj: JsonObject, key: String): Boolean {
        // A missing key makes jObj[key] null and the call throws, so false is returned; the !!
        // cannot fail because the default is non-null.
        return invokeOrDefault(
            false,
            { jObj[key].asBoolean }
        )!!
    }

    @JvmStatic
    fun getFloat(jObj: JsonObject, key: String): Float {
        return invokeOrDefault(
            0F,
            { jObj[key].asFloat }
        )!!
    }

    @JvmStatic
    fun getInt(jObj: JsonObject, key: String): Int {
        // A value such as "abc" fails to parse, and the call yields 0.
        return invokeOrDefault(
            0,
            { jObj[key].asInt }
        )!!
    }

    @JvmStatic
    fun getJsonArray(jObj: JsonObject, key: String): JsonArray {
        // A present non-array value makes getAsJsonArray throw a ClassCastException, which is not
        // caught here.
        return jObj.getAsJsonArray(key) ?: JsonArray()
    }

    @JvmStatic
    fun getJsonObject(jObj: JsonObject, key: String): JsonObject {
        return jObj.getAsJsonObject(key) ?: JsonObject()
    }

    @JvmStatic
    fun getLong(jObj: JsonObject, key: String): Long {
        return invokeOrDefault(
            0L,
            { jObj[key].asLong }
        )!!
    }

    @JvmStatic
    fun getString(jObj: JsonObject, key: String): String? {
        return invokeOrDefault(
            null,
            { jObj[key].asString }
        )
    }
}
