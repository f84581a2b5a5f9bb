package com.zaltatro.efile.controls.ijk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.io.File;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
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

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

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
                    case "/master.m3u8":
                        return new MockResponse().setBody("#EXTM3U\n"
                                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"English\",LANGUAGE=\"en\",DEFAULT=YES,URI=\"en.m3u8\"\n"
                                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"Francais\",LANGUAGE=\"fr\",URI=\"fr.m3u8\"\n"
                                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=1280x720,AUDIO=\"a\"\nvod.m3u8\n");
                    case "/a.ts":
                    case "/b.ts":
                        return new MockResponse().setBody(new Buffer().write(new byte[4096]));
                    case "/live/1.ts":
                        return new MockResponse().setBody(new Buffer().write(new byte[64 * 1024]))
                                .throttleBody(4096, 50, TimeUnit.MILLISECONDS);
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
        view.setOnErrorListener((mp, what, extra) -> events.add("error " + what + " " + extra));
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

    private void play(String path) throws InterruptedException {
        view.setVideoPath(server.url(path).toString());
        view.start();
        runUntil(() -> events.contains("prepared"));
    }

    @Test
    public void urlIsPreparedAndPlayedThenPauseAndResumeToggleIsPlaying() throws Exception {
        play("/vod.m3u8");
        assertTrue(view.isPlaying());
        assertEquals(4000, view.getDuration());
        view.pause();
        assertFalse(view.isPlaying());
        view.resume();
        runUntil(view::isPlaying);
    }

    @Test
    public void playingToTheEndCallsCompletion() throws Exception {
        play("/vod.m3u8");
        runUntil(() -> events.contains("completion"));
        assertEquals(4000, view.getCurrentPosition());
        assertFalse(view.isPlaying());
    }

    @Test
    public void refusedAndUnopenableSourcesCallOnError() throws Exception {
        view.setVideoPath(server.url("/live/12.ts").toString());
        view.start();
        runUntil(() -> events.contains("error -10000 460"));
        view.setVideoPath("rtmp://127.0.0.1/live/12");
        runUntil(() -> events.contains("error " + IjkMediaPlayer.MEDIA_ERROR_IJK_PLAYER + " " + IMediaPlayer.MEDIA_ERROR_UNSUPPORTED));
        assertFalse(view.isPlaying());
    }

    @Test
    public void seekToMovesThePositionWithinTheDuration() throws Exception {
        play("/vod.m3u8");
        view.pause();
        view.seekTo(3000);
        assertEquals(3000, view.getCurrentPosition());
        runUntil(() -> events.contains("seek"));
        view.seekTo(9000);
        assertEquals(4000, view.getCurrentPosition());
    }

    @Test
    public void ratioLaysTheSurfaceOutByTheVideoSize() throws Exception {
        play("/master.m3u8");
        View surface = view.getRenderView().getView();
        assertEquals(1280, view.getVideoWidth());
        view.setCurrentRatio(3);
        layOut();
        assertEquals(1440, surface.getWidth());
        assertEquals(1080, surface.getHeight());
        view.setCurrentRatio(1);
        layOut();
        assertEquals(1280, surface.getWidth());
        assertEquals(720, surface.getHeight());
    }

    private void layOut() {
        view.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1920, 1080);
    }

    @Test
    public void audioTracksComeFromThePlaylistAndOneCanBeSelected() throws Exception {
        play("/master.m3u8");
        ITrackInfo[] tracks = view.getTrackInfo();
        assertEquals(3, tracks.length);
        assertEquals("fr", tracks[2].getLanguage());
        assertEquals(1, view.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO));
        view.selectTrack(2);
        assertEquals(2, view.getSelectedTrack(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO));
    }

    @Test
    public void recordingWritesTheStreamToThePathUntilStopped() throws Exception {
        play("/live/1.ts");
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rec/1.ts");
        assertTrue(view.startRecord(file.getPath()));
        assertTrue(view.isRecording());
        Thread.sleep(300);
        view.stopRecord();
        assertFalse(view.isRecording());
        assertTrue(file.length() > 0);
    }

    @Test
    public void stopAndReleaseEndPlayback() throws Exception {
        play("/vod.m3u8");
        view.stopPlayback();
        view.release(true);
        assertFalse(view.isPlaying());
        assertEquals(-1, view.getDuration());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(events.contains("completion"));
    }
}
