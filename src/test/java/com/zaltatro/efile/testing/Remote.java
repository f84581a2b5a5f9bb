/*
 * Sends each key as a down and an up event through the decor view's ViewRootImpl, giving the
 * window focus through the Robolectric shadow first when it lacks it. After each key the main
 * looper is idled, so focus changes and clicks posted by one key finish before the next key is
 * sent.
 */
package com.zaltatro.efile.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewRootImpl;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;

/**
 * Test support: the remote's keys, sent through the window's input stages as on a TV, so that the
 * arrows move the focus and OK reaches the focused view. Tests set touch mode off before they
 * start the activity.
 */
public final class Remote {
    private Remote() {
    }

    public static void press(Activity activity, int... keyCodes) {
        View decor = activity.getWindow().getDecorView();
        ViewRootImpl root = decor.getViewRootImpl();
        if (!decor.hasWindowFocus()) {
            ((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(true);
        }
        for (int keyCode : keyCodes) {
            root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
