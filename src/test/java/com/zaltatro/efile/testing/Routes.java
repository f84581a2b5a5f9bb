package com.zaltatro.efile.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

/** Opens a screen by its ARouter path, as the app does, and gives the intent that was started. */
public final class Routes {
    private Routes() {
    }

    public static Intent open(String path) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build(path).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen opened at " + path);
        }
        return intent;
    }
}
