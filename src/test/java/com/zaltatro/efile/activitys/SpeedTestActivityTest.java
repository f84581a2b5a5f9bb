package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.stub.IptvStubServer;
import com.zaltatro.efile.testing.Routes;
import com.zaltatro.efile.utils.MySharedPreferences;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void openedByItsRouteMeasuresTheDownloadOfTheTestFileOnLoopback() throws Exception {
        File files = tmp.newFolder("files");
        byte[] data = new byte[2 * 1024 * 1024];
        new Random(1).nextBytes(data);
        Files.write(new File(files, "speedtest.bin").toPath(), data);
        IptvStubServer server = new IptvStubServer(0, tmp.getRoot());
        try {
            MySharedPreferences.saveString(RuntimeEnvironment.getApplication(), SpeedTestActivity.KEY_SPEED_TEST_URL,
                    server.getBaseUrl() + "/files/speedtest.bin");
            ActivityController<SpeedTestActivity> controller = Robolectric.<SpeedTestActivity>buildActivity(SpeedTestActivity.class, Routes.open("/jtv/speed")).setup();
            SpeedTestActivity activity = controller.get();
            TextView result = activity.findViewById(R.id.speed_test_result);
            String running = activity.getString(R.string.speed_test_running);
            long end = System.currentTimeMillis() + 15000;
            while (running.contentEquals(result.getText()) && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(result.getText().toString(), result.getText().toString().matches("Download: \\d+\\.\\d\\d Mbps"));
            assertEquals(100, ((ProgressBar) activity.findViewById(R.id.speed_test_progress)).getProgress());
            controller.destroy();
        } finally {
            server.stop();
        }
    }
}
