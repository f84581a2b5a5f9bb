package com.zaltatro.efile.utils;

import android.app.Application;
import android.content.Context;

/**
 * The application. It keeps its own context for code that has none at hand (context()).
 */
public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    private static Context sContext;

    public static Context context() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        LogsOut.v(TAG, "onCreate");
    }
}
