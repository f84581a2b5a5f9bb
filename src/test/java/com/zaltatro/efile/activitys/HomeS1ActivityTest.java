/*
 * Robolectric tests that drive the TV home screen against a local back end created for each test.
 * Each test signs in, or leaves the sign-in undone, and starts HomeS1Activity through home(). It
 * then steps the main looper in 100 ms slices with short real sleeps, so HTTP requests and the
 * video player's reads on other threads can finish. Finally it checks the tabs, the preview's data
 * source, the dialogs and the activities that were launched. Static singletons, the database and
 * preferences outlive a test, so setUp resets them and tearDown destroys every started screen and
 * stops the back end.
 */
package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.fragments.FragmentChannel;
import com.zaltatro.efile.activitys.services.RenewalService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.handler.LiveGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostLiveGet;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.update.UpdateActivity;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentMy2Binding;
import com.zaltatro.efile.jointv.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Recently_db_data_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Recently_db_data_premiumVOD;
import com.zaltatro.efile.jointv.tab.TvTabLayout;
import com.zaltatro.efile.match.model.GetDataFromHttp;
import com.zaltatro.efile.stub.BackEnd;
import com.zaltatro.efile.testing.Remote;
import com.zaltatro.efile.testing.Routes;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.horizontal.HListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeS1ActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackEnd backEnd;
    /**
     * Every controller home() builds, kept so tearDown can close the players that are still
     * running.
     */
    private final List<ActivityController<HomeS1Activity>> started = new ArrayList<>();
    /**
     * The last data source each player reported on a buffering update; playing() fills and reads
     * it.
     */
    private final Map<IjkVideoView, String> sources = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        backEnd = new BackEnd();
        // Points the sport server preference at the local back end, so requests made from that
        // setting reach it.
        MySharedPreferences.saveString(app, GetDataFromHttp.KEY_SPORT_SERVER_URL, backEnd.server.getBaseUrl());
        // Every test starts with a saved code; one test blanks it to reach the login path, and one
        // test relies on it to sign in on its own.
        MySharedPreferences.saveStringSec(app, "register_eidt1", "20481024");
        // A TV box: no touch mode, the remote's keys reach the focused view.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        // What one test played or kept is no other's history, favourite or current channel.
        DB_DAO.getInstance(app).deleteAllLiveHis();
        // Favourites are cleared as well, since one test files a locked favourite.
        DB_DAO.getInstance(app).deleteAllLiveFav();
        SeparateS1Product.setCurrLive(null);
        Routes.fromThisApplication();
    }

    @After
    public void tearDown() {
        // Closed, so that no player of this test plays on into the next one.
        for (ActivityController<HomeS1Activity> home : started) {
            // Some tests destroy their controller themselves, so an already destroyed one is
            // skipped rather than driven through its lifecycle a second time.
            if (!home.get().isDestroyed()) {
                home.pause().stop().destroy();
            }
        }
        backEnd.stop();
    }

    /** Behind the sign-in, with the list fetched as the sign-in does. */
    private void signedInWithList() throws Exception {
        // Signs in with the one live address and then loads the list, the two steps a real sign-in
        // takes in this order.
        BackEnd.signedIn(backEnd.server.getBaseUrl());
        BackEnd.loadLiveList();
    }

    /** Starts the home screen and runs it a second on: the tab row takes the focus, the preview starts. */
    private ActivityController<HomeS1Activity> home(Intent intent) throws InterruptedException {
        // setup() runs create, start, postCreate, resume and visible in one call.
        ActivityController<HomeS1Activity> home = Robolectric.buildActivity(HomeS1Activity.class, intent).setup();
        started.add(home);
        // Twelve steps give 1.2 s of looper time and about 240 ms of real time, enough for the tab
        // row to focus and the preview request to go out.
        for (int i = 0; i < 12; i++) {
            step();
        }
        return home;
    }

    private Intent homeIntent() {
        return new Intent(app, HomeS1Activity.class);
    }

    /** The main looper 100 ms on, and a moment for the requests and the player's reads. */
    private static void step() throws InterruptedException {
        // idleFor advances Robolectric's clock and runs due main-thread work, but background
        // threads need real time, hence the sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // At most 300 steps, so 30 s of looper time and at least 6 s of wall time, before the
        // condition is checked once more and the test fails with "timed out".
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            step();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The source the preview player plays, as its player reports it with each buffering update (once a second). */
    private String playing(FragmentChannel channel) {
        IjkVideoView player = channel.binding.homeLivIjkPlayer;
        // The listener is replaced on every call and forwards to the fragment's own
        // onBufferingUpdate, so the screen's behaviour is unchanged while the source is recorded.
        player.setOnBufferingUpdateListener((mp, percent) -> {
            sources.put(player, mp.getDataSource());
            channel.onBufferingUpdate(mp, percent);
        });
        // A stopped player reads as null even when the map still holds an earlier source, which
        // lets tests assert that the preview stopped.
        return player.isPlaying() ? sources.get(player) : null;
    }

    private static TvTabLayout tabs(HomeS1Activity home) {
        return home.findViewById(R.id.hom_top_custom_list);
    }

    private static void press(HomeS1Activity home, int keyCode) {
        // Both the down and the up event are sent, since a handler may act on either one.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /**
     * Collects the text of every TextView in the tree depth-first, one per line, so a dialog or
     * toast can be searched for a string wherever it sits.
     */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    private void offline() {
        // With no active network info, the connectivity manager reports the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The activities started since the last look (the permission request by its action). */
    private List<String> opened() {
        List<String> names = new ArrayList<>();
        // Draining the queue also empties it, so tests call this before an action to drop earlier
        // launches. An intent without a component is recorded by its action instead.
        for (Intent next; (next = nextActivity()) != null; ) {
            names.add(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName());
        }
        return names;
    }

    private Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void homeShowsItsTabsAndTheChannelTabPlaysTheChosenChannelAndOkOpensTheFullScreenPlayer() throws Exception {
        signedInWithList();
        HomeS1Activity home = home(homeIntent()).get();

        TvTabLayout tabs = tabs(home);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // Seven tabs in this order; the third one, Channels, is both selected and focused once the
        // screen has started.
        assertEquals(List.of("My", "Sport", "Channels", "Movies", "Series", "Kids", "Animes"), titles);
        assertTrue(tabs.getChildAt(2).isSelected() && tabs.getChildAt(2).isFocused());

        FragmentChannel channel = home.getFragmentChannel();
        ListView cates = channel.binding.homeLivLeftListCate;
        List<String> cateNames = new ArrayList<>();
        for (int i = 0; i < cates.getAdapter().getCount(); i++) {
            cateNames.add(((Category) cates.getAdapter().getItem(i)).getTitle());
        }
        assertTrue(cateNames.toString(), cateNames.containsAll(List.of("News", "Sport", "Late")));
        ListView lives = channel.binding.homeLivLeftListChannel;
        // The channel list shows the current category's two channels, with the first one
        // previewed.
        assertEquals(2, lives.getAdapter().getCount());
        assertEquals("Loopback News HD", ((Live) lives.getAdapter().getItem(0)).getTitle());
        String base = backEnd.server.getBaseUrl();
        // The preview plays the stream whose path carries the channel id, here 101.
        until(() -> (base + "/stream/101.m3u8").equals(playing(channel)));

        // Clicks the second row, position 1, which switches both the program and the preview to
        // channel 102.
        lives.performItemClick(lives.getChildAt(1), 1, 1);
        assertEquals("Città Notizie", channel.binding.getCurrHomeProgram().getTitle());
        until(() -> (base + "/stream/102.m3u8").equals(playing(channel)));

        // OK on the focused Channel tab: the preview stops and the full-screen player opens.
        press(home, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(IJKPlayerS1Activity.class.getName(), nextActivity().getComponent().getClassName());
        assertNull(playing(channel));
        // The chosen channel is handed to the full-screen player through the shared current live.
        assertEquals("102", SeparateS1Product.getCurrLive().getId());
    }

    @Test
    public void aTapOnThePreviewOpensOneFullScreenPlayerAndWithoutACodeOnlyTheLoginScreen() throws Exception {
        signedInWithList();
        HomeS1Activity home = home(homeIntent()).get();
        IjkVideoView player = home.getFragmentChannel().binding.homeLivIjkPlayer;
        // Drops the launches made while starting, so only the tap's launches are counted.
        opened();
        tap(player);
        // Exactly one entry: one tap opens one player and nothing else.
        assertEquals(List.of(IJKPlayerS1Activity.class.getName()), opened());

        // With the saved code blanked, the same tap leads only to the login screen.
        MySharedPreferences.saveStringSec(app, "register_eidt1", "");
        tap(player);
        assertEquals(List.of(LoginS1Activity.class.getName()), opened());
    }

    private static void tap(View view) throws InterruptedException {
        // A down and an up at the same point 50 ms apart make a tap rather than a long press or a
        // drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        step();
    }

    @Test
    public void theAdultSwitchOfUnlockTenIsSavedAsItIsSet() throws Exception {
        signedInWithList();
        FragmentChannel channel = home(homeIntent()).get().getFragmentChannel();
        for (int i = 0; i < 2; i++) {
            // Called twice, so the saved preference is checked against the in-memory flag after
            // each call, whatever state each call leaves; the preference's default is true.
            channel.iUnlockSuccess(10, null);
            assertEquals(SeparateS1Product.getIsShowAdult(), MySharedPreferences.getBooleanValue(app, "showadult", true));
        }
    }

    @Test
    public void aLockedFavouriteAsksForItsCodeWhenPickedFromTheFavourites() throws Exception {
        // Signs in without loading the list yet, so the list read afterwards sees the favourite
        // and the lock.
        BackEnd.signedIn(backEnd.server.getBaseUrl());
        Live city = new Live();
        city.setId("102");
        city.setTitle("Città Notizie");
        city.setIsLocked(true);
        DB_DAO.getInstance(app).addFav(city);
        // The lock is stored separately from the favourite; both are removed in the finally block
        // so later tests find neither.
        DB_DAO.getInstance(app).addLock(city);
        try {
            BackEnd.loadLiveList();
            HomeS1Activity home = home(homeIntent()).get();
            FragmentChannel channel = home.getFragmentChannel();
            // With the remote: MENU on the channel list opens the categories at the current one,
            // UP to Favourites (the first) and OK, then OK on its channel.
            channel.binding.homeLivLeftListChannel.requestFocus();
            // The key sequence is dispatched through the remote helper, which stands for the key
            // path a TV box uses.
            Remote.press(home, KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER);
            assertEquals(Category.INDEX_CATEGORY_FAV, channel.binding.getCurrHomeCategory().getId());
            Remote.press(home, KeyEvent.KEYCODE_DPAD_CENTER);
            Dialog code = ShadowDialog.getLatestDialog();
            assertTrue(code != null && code.isShowing() && code.findViewById(R.id.codeET) != null);
            // The locked channel is not switched to until the code is entered.
            assertFalse("102".equals(channel.binding.getCurrHomeProgram().getId()));
        } finally {
            DB_DAO.getInstance(app).deleteLock(city);
            DB_DAO.getInstance(app).deleteFav(city);
        }
    }

    @Test
    public void liveListTriesTheNextAddressAfterADeadOneAndOfflineShowsTheKeptList() throws Exception {
        // Two addresses are given with the dead one first, so the list request has to fail over to
        // the second.
        BackEnd.signedIn(BackEnd.deadUrl(), backEnd.server.getBaseUrl());
        ActivityController<HomeS1Activity> controller = home(homeIntent());
        HomeS1Activity home = controller.get();
        // This sign-in loads no list, so nothing is previewed yet.
        assertNull(playing(home.getFragmentChannel()));

        // The list request that a sign-in starts, answered to the home screen.
        new HttpPostLiveGet(home, new LiveGetHandler(home)).toLiveGetForPostV4(0);
        until(() -> (backEnd.server.getBaseUrl() + "/stream/101.m3u8").equals(playing(home.getFragmentChannel())));
        List<String> services = new ArrayList<>();
        // Drains every started service to find the one the list download starts.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            services.add(service.getComponent().getClassName());
        }
        assertTrue(services.toString(), services.contains(RenewalService.class.getName()));
        // Destroyed here so the next start is a fresh screen; tearDown skips it because it is
        // already destroyed.
        controller.pause().stop().destroy();

        // The next start has no network: the list kept from the last download is shown.
        SeparateS1Product.setToken(null);
        SeparateS1Product.setmJsonData(null);
        offline();
        HomeS1Activity offline = home(homeIntent()).get();
        until(() -> playing(offline.getFragmentChannel()) != null);
        assertTrue(playing(offline.getFragmentChannel()).endsWith("/stream/101.m3u8"));
        // The kept list holds all three categories of the last download.
        assertEquals(3, SeparateS1Product.getAllLiveCategoryList().size());
    }

    @Test
    public void withNoListAtAllTheListErrorIsShownAndItsYesOpensTheLoginScreen() throws Exception {
        // Offline with no sign-in and no kept list, the screen has nothing to show.
        offline();
        HomeS1Activity home = home(homeIntent()).get();

        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(home.getString(R.string.dialog_title_error_getepg)));
        // button1 is the dialog's positive button, the Yes.
        dialog.findViewById(android.R.id.button1).performClick();
        assertEquals(LoginS1Activity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void startWithTheSavedCodeSignsInAndShowsTheRefusalWithItsCode() throws Exception {
        // No sign-in beforehand: the screen signs in with the code saved in setUp, and the back
        // end refuses it.
        HomeS1Activity home = home(homeIntent()).get();

        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = texts(dialog.getWindow().getDecorView());
        // The title, the refusal's message and its code string must all appear in the same dialog.
        assertTrue(shown, shown.contains(home.getString(R.string.dialog_title_error_login))
                && shown.contains(home.getString(R.string.login_error_431)) && shown.contains("-0x4310"));
        assertNull(SeparateS1Product.getToken());
        // A code is saved, so no local list is shown in place of the sign-in.
        assertNull(SeparateS1Product.getmJsonData());

        // Yes signs in again, which is refused again.
        dialog.findViewById(android.R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        // A different dialog from the dismissed one must come up, which shows the sign-in was
        // really retried.
        until(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anOfferedUpdateOpensTheUpdateScreen() throws Exception {
        signedInWithList();
        // The extra asks the screen to check for an update once it starts.
        home(homeIntent().putExtra("ischeckupdate", true));
        List<String> opened = new ArrayList<>();
        until(() -> {
            // opened() empties the queue on each poll, so launches are gathered across the polls.
            opened.addAll(opened());
            return opened.contains(UpdateActivity.class.getName());
        });
    }

    @Test
    public void myTabShowsTheAccountExpiryAndTheWatchedChannelInItsHistory() throws Exception {
        signedInWithList();
        AccountSuccessInfo account = SeparateS1Product.getLoginSuccessInfo();
        account.setSn("20481024");
        // The same number is passed to TimeUtils.getYMDTime2 below to build the expected expiry
        // text.
        account.setExpTime(1900000000L);
        HomeS1Activity home = home(homeIntent()).get();
        until(() -> playing(home.getFragmentChannel()) != null);

        // The remote moves the focus along the tab row to My.
        tabs(home).getChildAt(0).requestFocus();
        step();
        assertTrue(tabs(home).getChildAt(0).isSelected());
        assertNull(playing(home.getFragmentChannel()));
        FragmentMy2Binding my = DataBindingUtil.findBinding(home.getFragmentMy().getView());

        // Focus on the third menu item shows the account panel; focus on the second item shows the
        // history.
        my.cateItem3.requestFocus();
        step();
        assertEquals(View.VISIBLE, my.infoLayout.getVisibility());
        assertTrue(my.tvCode.getText().toString().endsWith("20481024"));
        assertTrue(my.tvExp.getText().toString().endsWith(TimeUtils.getYMDTime2(1900000000L)));
        opened();
        my.btRenew.performClick();
        assertEquals(List.of(AccountRenewS1Activity.class.getName()), opened());

        my.cateItem2.requestFocus();
        step();
        assertEquals(View.VISIBLE, my.hisLayout.getVisibility());
        HListView liveRow = null;
        // The first HListView in the history panel is the channel row.
        for (int i = 0; i < my.hisLayout.getChildCount() && liveRow == null; i++) {
            if (my.hisLayout.getChildAt(i) instanceof HListView) {
                liveRow = (HListView) my.hisLayout.getChildAt(i);
            }
        }
        assertEquals("Loopback News HD", ((Live) liveRow.getAdapter().getItem(0)).getTitle());
        // Filed with the time it was watched, in seconds.
        assertEquals(System.currentTimeMillis() / 1000, ((Live) liveRow.getAdapter().getItem(0)).getRecordtime(), 600);
    }

    @Test
    public void myTabRowsHoldTheWatchedMovieAndSeriesAndOkOpensThemInTheVodPlayer() throws Exception {
        signedInWithList();
        // As the VOD player files a watched movie and series episode.
        RecentlyDAO_premiumVOD movies = new RecentlyDAO_premiumVOD(app);
        RecentlyDAO_premiumSerials series = new RecentlyDAO_premiumSerials(app);
        // The records are written straight through the DAOs, as the VOD player files them, so they
        // are present when the screen first reads the rows.
        movies.add(new Recently_db_data_premiumVOD("Zorro", "", "", "", "101", "3000", "60000"));
        series.add(new Recently_db_data_premiumSerials("Dark", "", "7", "", "", "", "", "", "", "0", "1", "60000"));
        try {
            ActivityController<HomeS1Activity> controller = home(homeIntent());
            HomeS1Activity home = controller.get();
            tabs(home).getChildAt(0).requestFocus();
            step();
            FragmentMy2Binding my = DataBindingUtil.findBinding(home.getFragmentMy().getView());
            my.cateItem2.requestFocus();
            step();
            List<HListView> rows = new ArrayList<>();
            for (int i = 0; i < my.hisLayout.getChildCount(); i++) {
                if (my.hisLayout.getChildAt(i) instanceof HListView) {
                    rows.add((HListView) my.hisLayout.getChildAt(i));
                }
            }
            // The rows are Channels, Movies and Series.
            assertEquals("Zorro", ((Live) rows.get(1).getAdapter().getItem(0)).getTitle());
            assertEquals("Dark", ((Live) rows.get(2).getAdapter().getItem(0)).getTitle());

            opened();
            rows.get(1).requestFocus();
            // The focused row's selected item shows a GradientDrawable as its current background.
            assertTrue(rows.get(1).getSelectedView().getBackground().getCurrent() instanceof GradientDrawable);
            Remote.press(home, KeyEvent.KEYCODE_DPAD_CENTER);
            Intent play = nextActivity();
            assertEquals(PremiumVodPlayerActivity.class.getName(), play.getComponent().getClassName());
            // The player is told it was opened from the recent movies and which title to play.
            assertEquals("premiumVodRecent", play.getStringExtra("INTENT_KEY_PREMIUM"));
            assertEquals("Zorro", play.getStringExtra("name"));

            // Removed meanwhile (as on the history screen): coming back, the row is read again.
            movies.delete("Zorro");
            // Pause and resume stand for coming back from another screen, which makes the row read
            // the database again; the deleted movie leaves it empty.
            controller.pause().resume();
            step();
            assertEquals(0, rows.get(1).getAdapter().getCount());
        } finally {
            movies.delete("Zorro");
            series.delete("Dark");
        }
    }

    @Test
    public void f10AndF12KeysAndTheRoutesToSettingsAndSearch() throws Exception {
        signedInWithList();
        HomeS1Activity home = home(homeIntent()).get();
        opened();

        // Broadcasts of the two key actions; idle() delivers them to the screen's receiver.
        app.sendBroadcast(new Intent("com.daqi.ott.HOME_STARTIPTV_F10"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IJKPlayerS1Activity.class.getName(), nextActivity().getComponent().getClassName());
        app.sendBroadcast(new Intent("com.daqi.ott.HOME_STARTIPTV_F12"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent f12 = nextActivity();
        assertEquals(HomeS1Activity.class.getName(), f12.getComponent().getClassName());
        // The open home screen gets it (single task).
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(f12.getComponent(), 0).launchMode);

        home.findViewById(R.id.home_statusbar_personal).performClick();
        assertEquals(SettingsS1Activity.class.getName(), nextActivity().getComponent().getClassName());
        home.findViewById(R.id.bt_home_search).performClick();
        assertEquals(SearchActivity.class.getName(), nextActivity().getComponent().getClassName());

        // An expired account may not search.
        SeparateS1Product.getLoginSuccessInfo().setExpired(true);
        home.findViewById(R.id.bt_home_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextActivity());
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(home.getString(R.string.login_toast_expired)));
    }
}
