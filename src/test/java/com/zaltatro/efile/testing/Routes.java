/*
 * Two ARouter helpers for tests: open navigates to a path from the Robolectric application and
 * takes the resulting intent from the shadow application's queue of started activities, failing
 * when none was started; fromThisApplication writes the current application into _ARouter's static
 * mContext field by reflection.
 */
package com.zaltatro.efile.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Opens a screen by its ARouter path, as the app does, and gives the intent that was started. */
public final class Routes {
    private Routes() {
    }

    public static Intent open(String path) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build(path).navigation(app);
        // The intent is taken out of the queue, so it can be handed to Robolectric.buildActivity
        // and does not show up in later checks of started activities.
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen opened at " + path);
        }
        return intent;
    }

    /**
     * ARouter is set up once in the process and keeps the first test's application: the screens
     * the app opens by route without a context are opened from this test's application instead.
     */
    public static void fromThisApplication() {
        // _ARouter is loaded by name through reflection, and its mContext field is overwritten in
        // place.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(Routes.class.getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
    }
}
