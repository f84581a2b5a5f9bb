/*
 * On start, the app stores its application context in a static field and initialises ARouter
 * before any screen opens.
 */
package com.zaltatro.efile.utils;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The application. It keeps its own context for code that has none at hand (context()) and starts
 * ARouter, which opens the screens by their paths.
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
        // This is set before ARouter.init, so code run during init can use context(); before
        // onCreate, context() returns null.
        sContext = getApplicationContext();
        ARouter.init(this);
        LogsOut.v(TAG, "onCreate");
    }
}
