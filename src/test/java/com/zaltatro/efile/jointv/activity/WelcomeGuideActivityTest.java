/*
 * Checks, under Robolectric, the app's launch screen. It must be the launcher activity, and it
 * must play the bundled boot video with the guide views hidden. When the video completes, it must
 * start the login screen flagged as user-started, finish itself and set the first-open flag to
 * false. A second launch in the same test reads the preferences saved just before it, so with a
 * registration code and time stored, a video error leads to the home screen with an update-check
 * flag instead.
 */
package com.zaltatro.efile.jointv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.HomeS1Activity;
import com.zaltatro.efile.activitys.LoginS1Activity;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class WelcomeGuideActivityTest {

    /**
     * Resolves the package's launcher intent and asserts it targets WelcomeGuideActivity, then
     * builds the activity through its full lifecycle with that same intent.
     */
    private static WelcomeGuideActivity launch() {
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(WelcomeGuideActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeGuideActivity.class, main).setup().get();
    }

    @Test
    public void firstStartPlaysTheBootVideoThenOpensTheLoginScreenOrWithAnAccountTheHomeScreen() {
        WelcomeGuideActivity welcome = launch();
        VideoView video = welcome.findViewById(R.id.video_view);
        ShadowVideoView player = shadowOf(video);
        assertTrue(video.isShown());
        assertEquals("android.resource://" + welcome.getPackageName() + "/" + R.raw.boot_video, player.getVideoURIString());
        // This build plays the video: none of the guide's parts show over it.
        assertFalse(welcome.findViewById(R.id.vp_guide).isShown());
        assertFalse(welcome.findViewById(R.id.ll).isShown());
        assertEquals(View.GONE, welcome.findViewById(R.id.ijkvideoview).getVisibility());

        // Fires the completion callback directly with a null player, which works only while the
        // listener ignores that argument.
        player.getOnCompletionListener().onCompletion(null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginS1Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isStartByUser", false));
        assertTrue(welcome.isFinishing());
        // Defaulting to true makes this fail unless the activity actually stored false for the
        // key.
        assertFalse(MySharedPreferences.getBooleanValue(welcome, "first_open", true));

        // With the code and registration time a sign-in saved, a video that fails to play leads
        // to the home screen, which checks for an update.
        MySharedPreferences.saveStringSec(welcome, "register_eidt1", "20481024");
        MySharedPreferences.saveLongValue(welcome, "regTimeLong", 1700000000L);
        welcome = launch();
        // The error callback is likewise invoked with a null player, right after the relaunch and
        // before any completion.
        shadowOf((VideoView) welcome.findViewById(R.id.video_view)).getOnErrorListener().onError(null, 1, 0);
        next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeS1Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ischeckupdate", false));
    }
}
