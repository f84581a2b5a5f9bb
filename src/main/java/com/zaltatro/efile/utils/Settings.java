/*
 * A lazily created singleton that reads the activation code through Contant.getSnId on every call.
 */
package com.zaltatro.efile.utils;

import android.content.Context;

/**
 * Account settings for screens that ask an instance: the activation code.
 */
public class Settings {
    private static Settings sInstance;
    private final Context mContext;

    private Settings(Context context) {
        // The context of the first caller is used for every later call; keeping only its
        // application context means no activity is held.
        mContext = context.getApplicationContext();
    }

    public static synchronized Settings getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Settings(context);
        }
        return sInstance;
    }

    public String getActiveCode() {
        return Contant.getSnId(mContext, "");
    }
}
