/*
 * Static helpers over one private preference file. Each call fetches the file by name and reads or
 * writes one key, either plain or in the Base64 "Sec" form. All writes use apply, except
 * saveStringSec2.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The app's settings, in the preference file "elinksmart_preferences". The "Sec" forms keep
 * account values (codes, passwords, tokens, server lists) Base64-encoded, so they are not stored
 * as plain text; a value saved with a Sec form must be read with getStringSec. saveStringSec2
 * writes the same form synchronously (commit), for a value that must be on disk when it returns.
 */
public class MySharedPreferences {
    private static final String NAME = "elinksmart_preferences";

    /**
     * The platform returns the same SharedPreferences object for the same name, so all the helpers
     * share one in-memory copy.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply changes memory at once and writes to disk in the background, so a read right after
        // this sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBooleanValue(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntValue(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveIntValue(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static long getLongValue(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void saveLongValue(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /**
     * A null value stays null after encode, and putString with null removes the key, so a later
     * getStringSec returns its default.
     */
    public static void saveStringSec(Context context, String key, String value) {
        sp(context).edit().putString(key, encode(value)).apply();
    }

    public static void saveStringSec2(Context context, String key, String value) {
        // commit blocks until the write is on disk.
        sp(context).edit().putString(key, encode(value)).commit();
    }

    /**
     * A missing key, or a value that is not in the Sec form, gives defValue.
     */
    public static String getStringSec(Context context, String key, String defValue) {
        // Reading with a null default tells a missing key apart from a stored value.
        String stored = sp(context).getString(key, null);
        if (stored == null) {
            return defValue;
        }
        try {
            // A plain value saved with saveString that happens to be valid Base64, such as "abcd",
            // decodes to other text instead of giving defValue; only text that Base64.decode
            // rejects falls back.
            return new String(Base64.decode(stored, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return defValue;
        }
    }

    private static String encode(String value) {
        if (value == null) {
            return null;
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
