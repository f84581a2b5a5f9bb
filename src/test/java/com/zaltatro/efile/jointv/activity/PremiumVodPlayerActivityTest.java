/*
 * Tests PremiumVodPlayerActivity as the catalogue opens it. Each test fills JoinTvProduct's static
 * current list, starts the activity with a premium type and channel 1, then pushes detail answers
 * into its callbacks. A loopback MockWebServer serves a short HLS playlist for any .m3u8 path and
 * zero-filled segments for everything else, so the player prepares real sources. A wrapped
 * prepared listener records each source it prepares. Lists, locks, favourites and positions live
 * in statics and the app database, so setUp clears both. waitFor and playUntil pump the main
 * looper while the server answers on its own threads.
 */
package com.zaltatro.efile.jointv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.jointv.db.JointvDBHelper;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.lock.Lock_db_data;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Recently_db_data_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.jointv.utils.DesUtils;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.TimeToUtils;
import com.zaltatro.efile.view.MySmDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The player opened with the extras VodAndSerialsMainActivity passes. The detail interactors build
 * their address from a hidden catalogue address (CryptUtil throws), so the tests give the detail
 * answer through the activity's MovieDetailView/SeriesDetailView callbacks, as the presenters do;
 * streams come from a loopback server.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumVodPlayerActivityTest {
    /**
     * A fresh server per test instance. It is started in setUp on a free port and shut down in
     * tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private String movieUrl;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Two 10-second segments and an end tag make a finite 2 × 10 = 20 second stream,
                // so playback can reach its end and raise the next-title dialog.
                if (request.getPath().endsWith(".m3u8")) {
                    return new MockResponse().setBody("#EXTM3U\n#EXT-X-TARGETDURATION:10\n"
                            + "#EXTINF:10.0,\na.ts\n#EXTINF:10.0,\nb.ts\n#EXT-X-ENDLIST\n");
                }
                // Every other path, including a.ts and b.ts, gets 4096 zero bytes.
                return new MockResponse().setBody(new Buffer().write(new byte[4096]));
            }
        });
        // Port 0 lets the system pick a free port, so movieUrl can only be built after start has
        // bound it.
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        movieUrl = server.url("/movie/u/p/101.m3u8").toString();
        JoinTvProduct.clearAllData();
        // The database outlives a test: no lock, favourite or position of another test is left in it.
        SQLiteDatabase db = JointvDBHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (String table : new String[]{JointvDBHelper.TABLE_LOCK, JointvDBHelper.TABLE_VOD_FAV, JointvDBHelper.TABLE_VOD_RECENTLY,
                JointvDBHelper.TABLE_SERIALS_FAV, JointvDBHelper.TABLE_SERIALS_RECENTLY, JointvDBHelper.TABLE_SERIALS_RECENT_EPISODE}) {
            db.delete(table, null, null);
        }
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a catalogue row with the keys the player reads. channel_url holds the address
     * encrypted with DesUtils, the form the player decrypts before preparing. A null url gives an
     * empty channel_url, as for the series row, which has no direct stream.
     */
    private static Map<String, String> title(String name, String streamId, String url) throws Exception {
        Map<String, String> m = new HashMap<>();
        m.put("name", name);
        m.put("stream_id", streamId);
        m.put("series_id", "0");
        m.put("icon", "");
        m.put("plot", "plot of " + name);
        m.put("category_name", "Drama");
        m.put("isadult", "0");
        m.put("channel_url", url == null ? "" : new DesUtils("DES_KEY_PLACEHOLDER").encrypt(url));
        return m;
    }

    /**
     * Holds the controller of the activity opened last, so tests can pause, stop and destroy it.
     * Each call to open overwrites it.
     */
    private ActivityController<PremiumVodPlayerActivity> controller;
    /**
     * Holds the data sources the player prepared, in order. A test that finds the plain movieUrl
     * here shows that the encrypted address was decrypted before playback.
     */
    private final List<String> prepared = new ArrayList<>();

    /** Opens the list's first title as VodAndSerialsMainActivity does; notes each source the player prepares. */
    private PremiumVodPlayerActivity open(String type, List<Map<String, String>> list) {
        // The activity takes its titles from this static list, and channelNumber 1 picks its first
        // entry.
        JoinTvProduct.setCurChannelList(new ArrayList<>(list));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumVodPlayerActivity.class);
        intent.putExtra(JoinTvProduct.INTENT_KEY_PREMIUM, type);
        intent.putExtra("channelNumber", 1);
        intent.putExtra("name", list.get(0).get("name"));
        controller = Robolectric.buildActivity(PremiumVodPlayerActivity.class, intent);
        PremiumVodPlayerActivity a = controller.setup().get();
        IjkVideoView player = a.findViewById(R.id.premium_player);
        // This listener replaces the activity's own, so it forwards to a.onPrepared after noting
        // the source, which keeps the activity's prepare handling running.
        player.setOnPreparedListener(mp -> {
            prepared.add(mp.getDataSource());
            a.onPrepared(mp);
        });
        return a;
    }

    /**
     * Runs up to 200 rounds of idling the main looper and sleeping 20 ms, about 4 seconds in all.
     * It then asserts, so a condition that never holds fails the test instead of hanging it.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Advances player time a second at a time, letting the stand-in fetch meanwhile, until done holds. */
    private static void playUntil(BooleanSupplier done) throws InterruptedException {
        // Each round moves the looper clock on one second and sleeps 30 ms of real time so the
        // server and player threads can fetch. 100 rounds allow up to 100 seconds of player time.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(30);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Detail fields in the shape the activity's MovieDetailView callback receives. The duration
     * string is 02:16:00.
     */
    private static Map<String, String> movieDetail() {
        Map<String, String> d = new HashMap<>();
        d.put("director", "Martin Campbell");
        d.put("duration", "02:16:00");
        d.put("genre", "Drama");
        d.put("rating", "6.8");
        d.put("releasedate", "1998-07-17");
        d.put("plot", "A masked hero.");
        d.put("background", "");
        return d;
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-xhdpi")
    public void movieDetailShowsAndItsDecryptedUrlReachesThePlayer() throws Exception {
        PremiumVodPlayerActivity a = open(JoinTvProduct.PREMIUM_VOD_TYPE, List.of(title("Zorro", "101", movieUrl)));
        assertEquals("Zorro", ((TextView) a.findViewById(R.id.tv_pvod_title)).getText().toString());

        // Feeding the detail through the view callback is what leads to the source being prepared
        // in these tests.
        a.onReqMovieDetailInfo(movieDetail());
        waitFor(() -> prepared.contains(movieUrl));
        assertEquals("Martin Campbell", ((TextView) a.findViewById(R.id.tv_pvod_directedby)).getText().toString());
        assertEquals("Zorro", ((TextView) a.findViewById(R.id.video_title)).getText().toString());
        // The function row lies below both the details and the video box.
        int functionsTop = a.findViewById(R.id.premium_funtion).getTop();
        assertTrue(functionsTop >= a.findViewById(R.id.rl_premium_player).getBottom());
        assertTrue(functionsTop >= a.findViewById(R.id.premium_syslayout).getBottom());
    }

    @Test
    public void watchingSavesThePositionAndReopeningOffersToResume() throws Exception {
        List<Map<String, String>> list = List.of(title("Zorro", "101", movieUrl));
        PremiumVodPlayerActivity a = open(JoinTvProduct.PREMIUM_VOD_TYPE, list);
        a.onReqMovieDetailInfo(movieDetail());
        IjkVideoView player = a.findViewById(R.id.premium_player);
        waitFor(player::isPlaying);
        // Playing past 3 seconds leaves a position worth saving, which the resume dialog later
        // reports.
        playUntil(() -> player.getCurrentPosition() >= 3000);
        // Pausing writes the position, and the write is not immediate, so the record is polled for
        // rather than read at once.
        controller.pause();
        RecentlyDAO_premiumVOD recent = new RecentlyDAO_premiumVOD(a);
        waitFor(() -> recent.hasData("Zorro"));
        int saved = Integer.parseInt(recent.queryData("Zorro").get("last_play_progress"));
        assertTrue(recent.queryData("Zorro").toString(), saved >= 3000);
        controller.stop().destroy();

        PremiumVodPlayerActivity again = open(JoinTvProduct.PREMIUM_VOD_TYPE, list);
        again.onReqMovieDetailInfo(movieDetail());
        // On reopening, the resume offer is a MySmDialog whose text is built from the saved
        // milliseconds by TimeToUtils.generateTimeShowHour.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MySmDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Resume from " + TimeToUtils.generateTimeShowHour(saved), message.getText().toString());
    }

    @Test
    public void theControlBarsForwardAndRewindStepFiveSecondsFromWhereItPlays() throws Exception {
        PremiumVodPlayerActivity a = open(JoinTvProduct.PREMIUM_VOD_TYPE, List.of(title("Zorro", "101", movieUrl)));
        a.onReqMovieDetailInfo(movieDetail());
        IjkVideoView player = a.findViewById(R.id.premium_player);
        waitFor(player::isPlaying);
        // Starting from at least 8000 ms keeps both steps inside the 20-second stream. For
        // example, at 8000 fast-forward lands on 13000, and rewind returns to 8000.
        playUntil(() -> player.getCurrentPosition() >= 8000);
        int at = player.getCurrentPosition();
        a.findViewById(R.id.rate_fast).performClick();
        waitFor(() -> player.getCurrentPosition() == at + 5000);
        a.findViewById(R.id.rate_rewind).performClick();
        waitFor(() -> player.getCurrentPosition() == at);

        // the voice control's pause and resume go on from there
        a.oneParamFun("pause");
        a.oneParamFun("resume");
        waitFor(player::isPlaying);
        assertTrue(player.getCurrentPosition() >= at);
    }

    @Test
    public void theMenuIsHiddenUntilMenuIsPressedInFullScreen() throws Exception {
        PremiumVodPlayerActivity a = open(JoinTvProduct.PREMIUM_VOD_TYPE, List.of(title("Zorro", "101", movieUrl)));
        a.onReqMovieDetailInfo(movieDetail());
        View menu = a.findViewById(R.id.RelativeLayout_menu_list);
        assertEquals(View.GONE, menu.getVisibility());
        a.findViewById(R.id.bt_fullscrren).performClick();
        // Going full screen alone leaves the menu hidden, and only the MENU key brings it up.
        assertEquals(View.GONE, menu.getVisibility());
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(View.VISIBLE, menu.getVisibility());
    }

    @Test
    public void menuFavouriteAndLockAreKeptAndReadBackOnReopen() throws Exception {
        List<Map<String, String>> list = List.of(title("Zorro", "101", movieUrl));
        PremiumVodPlayerActivity a = open(JoinTvProduct.PREMIUM_VOD_TYPE, list);
        a.onReqMovieDetailInfo(movieDetail());
        // Each menu press writes straight to its DAO, so both records can be checked without any
        // lifecycle step.
        a.findViewById(R.id.tv_menu_fav).performClick();
        a.findViewById(R.id.tv_menu_lock).performClick();
        assertTrue(FavDAO_premiumVOD.getInstance(a).hasData("Zorro"));
        assertTrue(LockDAO.getInstance(a).hasData("Zorro"));
        // Running the whole lifecycle means the reopened activity must read the favourite and the
        // lock back from the database.
        controller.pause().stop().destroy();

        PremiumVodPlayerActivity again = open(JoinTvProduct.PREMIUM_VOD_TYPE, list);
        // The markers show before any detail arrives, so they come from the database lookup alone.
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_menu_fav).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_menu_lock).getVisibility());

        // A second press on lock asks for the code; the right one lifts the lock.
        again.onReqMovieDetailInfo(movieDetail());
        again.findViewById(R.id.tv_menu_lock).performClick();
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        ((EditText) codeDialog.findViewById(R.id.codeET)).setText("8888");
        codeDialog.findViewById(android.R.id.button1).performClick();
        assertFalse(codeDialog.isShowing());
        assertFalse(LockDAO.getInstance(again).hasData("Zorro"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, again.findViewById(R.id.iv_menu_lock).getVisibility());
    }

    @Test
    public void aLockedNextTitleAsksForTheCodeAndRefusesAWrongOne() throws Exception {
        String heatUrl = server.url("/movie/u/p/102.m3u8").toString();
        PremiumVodPlayerActivity a = open(JoinTvProduct.PREMIUM_VOD_TYPE,
                List.of(title("Zorro", "101", movieUrl), title("Heat", "102", heatUrl)));
        // Heat is locked before playback starts, so moving on from Zorro must pass through the
        // code prompt.
        LockDAO.getInstance(a).add(new Lock_db_data("Heat"));
        a.onReqMovieDetailInfo(movieDetail());
        IjkVideoView player = a.findViewById(R.id.premium_player);
        waitFor(player::isPlaying);

        // The end of Zorro offers the next title; going on reaches the locked Heat.
        playUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog finished = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(finished.isShowing());
        finished.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        assertTrue(codeDialog instanceof MySmDialog && codeDialog.isShowing());

        ((EditText) codeDialog.findViewById(R.id.codeET)).setText("1234");
        codeDialog.findViewById(android.R.id.button1).performClick();
        assertEquals(a.getString(R.string.toast_password_error), ShadowToast.getTextOfLatestToast());
        assertTrue(codeDialog.isShowing());
        assertEquals("Zorro", ((TextView) a.findViewById(R.id.video_title)).getText().toString());

        ((EditText) codeDialog.findViewById(R.id.codeET)).setText("8888");
        codeDialog.findViewById(android.R.id.button1).performClick();
        assertFalse(codeDialog.isShowing());
        // The correct code closes the dialog and Heat's decrypted address is prepared.
        waitFor(() -> prepared.contains(heatUrl));
    }

    /**
     * stream_id joins "70", the season and the number as strings, so season 1 episode 2 gives
     * 7012.
     */
    private static Map<String, String> episode(String season, String num, String title) {
        Map<String, String> e = new HashMap<>();
        e.put("season", season);
        e.put("episode_num", num);
        e.put("stream_id", "70" + season + num);
        e.put("container_extension", "mp4");
        e.put("name", title);
        e.put("background", "");
        return e;
    }

    @Test
    public void aSeriesListsSeasonsAndEpisodesAndGoesOnToTheNextEpisode() throws Exception {
        // A series row carries no stream address. series_id 7 is what ties it to the history
        // record added below.
        Map<String, String> dark = title("Dark", "0", null);
        dark.put("series_id", "7");
        // Episode 2 of season 1 was watched before: its history is filed under the series' name.
        new RecentlyDAO_premiumSerials(RuntimeEnvironment.getApplication()).add2Recent(new Recently_db_data_premiumSerials(
                "Dark", "", "7", "", "", "", "", "", "", "0", "1", "60000"));
        PremiumVodPlayerActivity a = open(JoinTvProduct.PREMIUM_SERIES_TYPE, List.of(dark));
        // Seasons arrive as an unordered set of two, and the list still shows two seasons. Only
        // season 1's two episodes reach the grid, with episode 1 first although it was passed
        // second.
        a.onReqSeriesPartInfo(new HashSet<>(List.of("2", "1")));
        a.onReqSeriesDetailInfo(new ArrayList<>(List.of(episode("1", "2", "2 Lies"),
                episode("1", "1", "1 Secrets"), episode("2", "1", "1 Origins"))));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView seasons = a.findViewById(R.id.Synopsis_pserials_part);
        GridView episodes = a.findViewById(R.id.Synopsis_pserials_series);
        assertEquals(2, seasons.getAdapter().getItemCount());
        assertEquals(2, episodes.getAdapter().getCount());
        assertEquals("1", ((Map<?, ?>) episodes.getAdapter().getItem(0)).get("seriesNum"));
        // Row 0 (episode 1) plays, and row 1 (episode 2) carries the history mark from the saved
        // record.
        assertTrue(playing(episodes, 0));
        assertTrue(watched(episodes, 1));
        assertFalse(watched(episodes, 0));

        // A completion with a null player still raises the next-episode dialog. Accepting it moves
        // the play mark from row 0 to row 1.
        a.onCompletion(null);
        AlertDialog next = (AlertDialog) ShadowDialog.getLatestDialog();
        next.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(next.isShowing());
        assertTrue(playing(episodes, 1));
        assertFalse(playing(episodes, 0));
    }

    private static boolean watched(GridView grid, int i) {
        // Builds a fresh row from the adapter instead of reading the grid's children, so the check
        // does not depend on which rows are laid out.
        View row = grid.getAdapter().getView(i, null, grid);
        return row.findViewById(R.id.iv_series_item_his).getVisibility() == View.VISIBLE;
    }

    /** Whether the episode grid marks row i as the one playing. */
    private static boolean playing(GridView grid, int i) {
        View row = grid.getAdapter().getView(i, null, grid);
        return row.findViewById(R.id.iv_series_item_play).getVisibility() == View.VISIBLE;
    }
}
