/*
 * Runs FloatingService on a 960x540 dp landscape xhdpi screen, which is 1920x1080 px. It checks
 * the overlay window the service adds: the size set by "sizelevel", the corner set by "location",
 * the loading view hiding once the "playerurl" file plays, and the close button removing the
 * window. Every later command goes through the same ServiceController, so it reaches the running
 * instance.
 */
package com.zaltatro.efile.activitys.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.zaltatro.efile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class FloatingServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Views currently added through the window manager. The service's window is the last one
     * added.
     */
    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private static WindowManager.LayoutParams params(View window) {
        return (WindowManager.LayoutParams) window.getLayoutParams();
    }

    @Test
    public void showsAChannelInAWindowThePipMenuResizesAndMovesAndCloseTakesItAway() throws Exception {
        File channel = new File(context.getFilesDir(), "channel.ts");
        Files.write(channel.toPath(), new byte[188 * 64]);
        ServiceController<FloatingService> service = Robolectric.buildService(FloatingService.class,
                new Intent(context, FloatingService.class).putExtra("playerurl", channel.getPath())).create().startCommand(0, 1);
        List<View> windows = windows();
        View window = windows.get(windows.size() - 1);
        // Level 1 of the 1920 px wide screen: 30 % of it, 16:9.
        assertEquals(576, params(window).width);
        assertEquals(324, params(window).height);
        View loading = window.findViewById(R.id.rl_loading);
        // Each round sleeps 20 ms of real time, then advances the looper by 100 ms, for at most
        // 100 rounds.
        for (int i = 0; i < 100 && loading.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.GONE, loading.getVisibility());

        service.withIntent(new Intent(context, FloatingService.class).putExtra("sizelevel", 4)).startCommand(0, 2);
        // Level 4 is 1.6 times level 1: 576 * 1.6 = 921.6, which becomes 922.
        assertEquals(922, params(window).width);
        // The menu steps past 1.6 to 5, which it shows as 0.8.
        service.withIntent(new Intent(context, FloatingService.class).putExtra("sizelevel", 5)).startCommand(0, 3);
        // 576 * 0.8 = 460.8, which becomes 461.
        assertEquals(461, params(window).width);
        service.withIntent(new Intent(context, FloatingService.class).putExtra("location", 4)).startCommand(0, 4);
        // Location 4 moves the window to the bottom-end corner.
        assertEquals(Gravity.BOTTOM | Gravity.END, params(window).gravity);

        window.findViewById(R.id.close_floating_view).performClick();
        // windows() is read again because the window must be gone from the window manager's
        // current views.
        assertFalse(windows().contains(window));
    }
}
