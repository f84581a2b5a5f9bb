/*
 * Checks the speed test screen. Opened by its route while the local BackEnd runs, it must
 * download, show a rate and fill its progress bar. With no server configured, it shows the
 * no-server text instead.
 */
package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.stub.BackEnd;
import com.zaltatro.efile.testing.Routes;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {

    @Test
    public void openedByItsRouteMeasuresTheDownloadFromTheAccountServer() throws Exception {
        BackEnd backEnd = new BackEnd();
        try {
            ActivityController<SpeedTestActivity> controller = Robolectric.<SpeedTestActivity>buildActivity(SpeedTestActivity.class, Routes.open("/jtv/speed")).setup();
            SpeedTestActivity activity = controller.get();
            TextView result = activity.findViewById(R.id.speed_test_result);
            String running = activity.getString(R.string.speed_test_running);
            // Waits until the result no longer reads the running text.
            BackEnd.await(() -> !running.contentEquals(result.getText()));
            // Expects a rate with two decimals, for example "Download: 12.34 Mbps".
            assertTrue(result.getText().toString(), result.getText().toString().matches("Download: \\d+\\.\\d\\d Mbps"));
            // A finished test leaves the progress bar full at 100.
            assertEquals(100, ((ProgressBar) activity.findViewById(R.id.speed_test_progress)).getProgress());
            controller.destroy();
        } finally {
            backEnd.stop();
        }
    }

    @Test
    public void withNoServerSetItSaysSo() {
        // Both the login info and the stored server list are emptied, so no server URL is left for
        // the screen to use.
        SeparateS1Product.setLoginSuccessInfo(null);
        MySharedPreferences.saveStringSec(BackEnd.context(), SeparateS1Product.PREF_SERVER_URLS, "");
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        assertEquals(activity.getString(R.string.speed_test_no_server),
                ((TextView) activity.findViewById(R.id.speed_test_server)).getText().toString());
    }
}
