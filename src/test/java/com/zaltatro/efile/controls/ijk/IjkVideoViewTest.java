package com.zaltatro.efile.controls.ijk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IjkVideoViewTest {
    private final MockWebServer server = new MockWebServer();
    private final List<String> events = new ArrayList<>();
    private IjkVideoView view;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getPath()) {
                    case "/vod.m3u8":
                        return new MockResponse().setBody("#EXTM3U\n#EXT-X-TARGETDURATION:2\n"
                                + "#EXTINF:2.0,\na.ts\n#EXTINF:2.0,\nb.ts\n#EXT-X-ENDLIST\n");
                    case "/a.ts":
                    case "/b.ts":
                        return new MockResponse().setBody(new Buffer().write(new byte[4096]));
                    default:
                        return new MockResponse().setResponseCode(460);
                }
            }
        });
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        view = new IjkVideoView(RuntimeEnvironment.getApplication());
        view.setOnPreparedListener(mp -> events.add("prepared"));
        view.setOnCompletionListener(mp -> events.add("completion"));
        view.setOnSeekCompleteListener(mp -> events.add("seek"));
        view.setOnErrorListener((mp, what, extra) -> events.add("error " + extra));
    }

    @After
    public void tearDown() throws Exception {
        view.release(true);
        server.shutdown();
    }

    /** Runs the main looper in steps of player time until done holds; the source thread reads meanwhile. */
    private void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(2);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aUrlIsPreparedAndPlayedAndPauseSeekCompletionAndErrorReachTheCaller() throws Exception {
        view.setVideoPath(server.url("/vod.m3u8").toString());
        view.start();
        runUntil(() -> events.contains("prepared"));
        assertTrue(view.isPlaying());
        view.pause();
        assertFalse(view.isPlaying());
        view.seekTo(3000);
        runUntil(() -> events.contains("seek"));
        view.start();
        runUntil(() -> events.contains("completion"));

        view.setVideoPath(server.url("/live/12.ts").toString());
        view.start();
        runUntil(() -> events.contains("error 460"));
    }
}
