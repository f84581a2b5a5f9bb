/*
 * Measures download speed on a background thread and reports back to the main thread through
 * mHandler. onCreate starts a test at once; startTest builds the URL, disables the start button
 * and starts download on a new thread. download posts progress, done or failed messages, and
 * mHandler updates the views and enables the button again. onDestroy sets stopped to end the read
 * loop and drops any messages still queued.
 */
package com.zaltatro.efile.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.utils.LogsOut;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Network speed test, opened from the players' menus: downloads the test file SPEED_TEST_FILE from
 * the first account server the requests use, for at most TEST_TIME_MS, and shows the download rate.
 * The live player opens it by the ARouter path "/jtv/speed".
 */
@Route(path = "/jtv/speed")
public class SpeedTestActivity extends Activity {
    private static final String TAG = "SpeedTestActivity";
    /** The test file's path on the account server. */
    private static final String SPEED_TEST_FILE = "/files/speedtest.bin";
    /**
     * The test reads for at most 10 seconds, even if the file is not yet finished.
     */
    private static final long TEST_TIME_MS = 10000;
    private static final int MSG_PROGRESS = 1;
    private static final int MSG_DONE = 2;
    private static final int MSG_FAILED = 3;

    private TextView tvResult;
    private ProgressBar progressBar;
    private Button btStart;
    private Thread testThread;
    /**
     * It is volatile because onDestroy writes it on the main thread while the download thread
     * reads it.
     */
    private volatile boolean stopped;

    /**
     * It is bound to the main looper, so the messages that download sends from its thread change
     * the views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    progressBar.setProgress(msg.arg1);
                    break;
                case MSG_DONE:
                    progressBar.setProgress(progressBar.getMax());
                    // msg.obj holds the mbps value boxed as a Double by obtainMessage in download.
                    tvResult.setText(getString(R.string.speed_test_result, (Double) msg.obj));
                    btStart.setEnabled(true);
                    break;
                case MSG_FAILED:
                    tvResult.setText(R.string.speed_test_failed);
                    btStart.setEnabled(true);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speed_test);
        tvResult = findViewById(R.id.speed_test_result);
        progressBar = findViewById(R.id.speed_test_progress);
        btStart = findViewById(R.id.speed_test_start);
        btStart.setOnClickListener(v -> startTest());
        startTest();
    }

    private void startTest() {
        String[] servers = SeparateS1Product.getLoginSuccessInfo().getUrl_account();
        TextView tvServer = findViewById(R.id.speed_test_server);
        // With no usable first server, the test is not started and the button keeps its current
        // state.
        if (servers == null || servers.length == 0 || TextUtils.isEmpty(servers[0])) {
            tvServer.setText(R.string.speed_test_no_server);
            return;
        }
        String url = servers[0] + SPEED_TEST_FILE;
        tvServer.setText(url);
        tvResult.setText(R.string.speed_test_running);
        progressBar.setProgress(0);
        // Only one test thread runs at a time; MSG_DONE or MSG_FAILED enables the button again.
        btStart.setEnabled(false);
        testThread = new Thread(() -> download(url));
        testThread.start();
    }

    /**
     * Reads the file until its end or TEST_TIME_MS; the rate is the bytes read over the time
     * taken, in Mbit/s.
     */
    private void download(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            // A non-200 status is thrown so that it ends in the catch block and shows the failure
            // text.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + conn.getResponseCode());
            }
            // This is -1 when the server sends no length; no progress messages are sent then, and
            // the bar jumps to full on MSG_DONE.
            long length = conn.getContentLengthLong();
            long start = System.currentTimeMillis();
            long total = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = conn.getInputStream()) {
                int n;
                while (!stopped && (n = in.read(buf)) != -1) {
                    total += n;
                    long elapsed = System.currentTimeMillis() - start;
                    if (length > 0) {
                        // The percentage is computed in long before the cast; for example,
                        // 4,000,000 of 8,000,000 bytes gives 50.
                        mHandler.obtainMessage(MSG_PROGRESS, (int) (total * 100 / length), 0).sendToTarget();
                    }
                    // The time is checked only after a read, so a test can run past 10 s by up to
                    // one read, which may wait as long as the 5 s read timeout.
                    if (elapsed >= TEST_TIME_MS) {
                        break;
                    }
                }
            }
            // A floor of 1 ms keeps the division below from dividing by zero.
            long elapsed = Math.max(1, System.currentTimeMillis() - start);
            // Bytes times 8 over milliseconds gives kbit/s, and dividing by 1000 gives Mbit/s; for
            // example, 12,500,000 bytes in 10,000 ms gives 10,000 kbit/s, which is 10 Mbit/s.
            double mbps = total * 8.0 / elapsed / 1000.0;
            LogsOut.v(TAG, String.format(Locale.US, "read %d bytes in %d ms: %.2f Mbps", total, elapsed, mbps));
            mHandler.obtainMessage(MSG_DONE, mbps).sendToTarget();
        } catch (Exception e) {
            LogsOut.e(TAG, "speed test failed: " + e);
            mHandler.sendEmptyMessage(MSG_FAILED);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onDestroy() {
        stopped = true;
        // Removing queued messages keeps a late MSG_DONE or MSG_PROGRESS from touching the views
        // of a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
