/*
 * Checks that TipActivity.startWelcomGet starts WelcomGetService, and that the service fetches the
 * welcome text from BackEnd, saves it under HttpPostWelcomGet.PREF_WELCOME and then stops itself.
 */
package com.zaltatro.efile.activitys.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zaltatro.efile.activitys.TipActivity;
import com.zaltatro.efile.controls.httppost.HttpPostWelcomGet;
import com.zaltatro.efile.stub.BackEnd;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomGetServiceTest {

    @Test
    public void startWelcomGetStoresTheWelcomeTextAndStops() throws Exception {
        BackEnd backEnd = new BackEnd();
        try {
            TipActivity screen = Robolectric.buildActivity(TipActivity.class).setup().get();
            screen.startWelcomGet();
            // Robolectric records the start without running the service, so the service is built
            // from the same intent.
            Intent started = shadowOf(screen).getNextStartedService();
            assertEquals(WelcomGetService.class.getName(), started.getComponent().getClassName());

            WelcomGetService service = Robolectric.buildService(WelcomGetService.class, started).create().get();
            // The fetch is asynchronous. The service stopping itself marks the end, and only then
            // is the preference read.
            BackEnd.await(() -> shadowOf(service).isStoppedBySelf());
            assertEquals("Welcome! Enjoy your channels.",
                    MySharedPreferences.getString(BackEnd.context(), HttpPostWelcomGet.PREF_WELCOME, null));
        } finally {
            backEnd.stop();
        }
    }
}
