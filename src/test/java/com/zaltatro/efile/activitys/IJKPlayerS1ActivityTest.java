/*
 * Robolectric tests of the full-screen live player against a local back end. setUp signs in,
 * clears the watch history and loads the channel list. start() sets the current channel as the
 * home screen does and creates the activity. It wraps the player's prepared and error listeners to
 * record each prepared source and count the errors, then runs the rest of the lifecycle. run() and
 * playing() poll the main looper and real time until the expected stream is playing; press() sends
 * remote keys to whichever window would have them on a TV. The database and static state outlive a
 * test, so tearDown clears the current channel and every lock.
 */
package com.zaltatro.efile.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.services.FloatingService;
import com.zaltatro.efile.activitys.services.RenewalService;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.stub.BackEnd;
import com.zaltatro.efile.testing.Routes;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.VideoRecordPathUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class IJKPlayerS1ActivityTest {
    private BackEnd backEnd;
    private ActivityController<IJKPlayerS1Activity> controller;
    private IJKPlayerS1Activity activity;
    private IjkVideoView player;
    /**
     * Each data source the player prepared, in order; playing() looks only at the last one.
     */
    private final List<String> prepared = new ArrayList<>();
    /**
     * How many times the player reported an error, counted through the wrapped listener.
     */
    private int errors;

    /** Behind the sign-in, with the stand-in's channel list read; a TV has no touch mode. */
    @Before
    public void setUp() throws Exception {
        backEnd = new BackEnd();
        BackEnd.signedIn(backEnd.server.getBaseUrl());
        // History is cleared before the list is loaded, so history assertions see only this test's
        // channels.
        DB_DAO.getInstance(BackEnd.context()).deleteAllLiveHis();
        BackEnd.loadLiveList();
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        Routes.fromThisApplication();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backEnd.stop();
        SeparateS1Product.setCurrLive(null);
        // DB_DAO's database outlives the test: no lock is left to the next one
        DB_DAO dao = DB_DAO.getInstance(BackEnd.context());
        // Every stored lock is removed, including those a test added itself.
        for (Live locked : dao.getLockList()) {
            dao.deleteLock(locked);
        }
    }

    private static Live channel(String id) {
        // Looks the channel up by id in the list that setUp loaded; a test that adds a lock
        // reloads the list so the lookup returns the locked copy.
        return SeparateS1Product.getLiveByLiveId(id);
    }

    /** Starts the player on this channel, as the home screen hands it over; notes each source it prepares and each error. */
    private void start(Live live) {
        start(live, new Intent());
    }

    private void start(Live live, Intent intent) {
        SeparateS1Product.setCurrLive(live);
        // Only create() at first, so the listeners are in place before start and resume can
        // prepare the first stream.
        controller = Robolectric.buildActivity(IJKPlayerS1Activity.class, intent).create();
        activity = controller.get();
        player = activity.findViewById(R.id.home_liv_ijk_player);
        player.setOnPreparedListener(mp -> {
            prepared.add(mp.getDataSource());
            activity.onPrepared(mp);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            errors++;
            // The activity's own handler still runs and its return value decides whether the error
            // is consumed.
            return activity.onError(mp, what, extra);
        });
        controller.start().postCreate(null).resume().visible();
    }

    /** Runs the main looper at the clock's pace, as the stream's segments come by the clock. */
    private void run(BooleanSupplier done) throws InterruptedException {
        // At most 150 rounds, each with 100 ms of looper time and 100 ms of real time, so about 15
        // s; a failure message lists every prepared source.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(prepared.toString(), done.getAsBoolean());
    }

    /** Runs until the player plays the stand-in's stream of this channel. */
    private void playing(String id) throws InterruptedException {
        String url = backEnd.server.getBaseUrl() + "/stream/" + id + ".m3u8";
        // Earlier sources are ignored: only the latest prepared one has to match, and the player
        // must be playing it.
        run(() -> player.isPlaying() && !prepared.isEmpty() && prepared.get(prepared.size() - 1).equals(url));
    }

    /** A remote key, as the TV hands it to the window in front: the top dialog that takes keys, else the player. */
    private void press(int code) {
        Dialog top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Of the showing dialogs, the last one without FLAG_NOT_FOCUSABLE wins, so overlays
            // that take no keys do not swallow the press.
            if (d.isShowing() && (d.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                top = d;
            }
        }
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(action, code);
            if (top != null) {
                top.dispatchKeyEvent(event);
            } else {
                activity.dispatchKeyEvent(event);
            }
        }
        // Idles after both events so the work they post runs before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog in front that holds this view. */
    private static Dialog shown(int id) {
        // If several shown dialogs hold the view, the last one listed is returned.
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                found = d;
            }
        }
        return found;
    }

    /** The screen the player opened last. */
    private static String opened() {
        // Pops the oldest launch that has not been read yet.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private static List<String> titles(List<Live> list) {
        List<String> titles = new ArrayList<>();
        for (Live live : list) {
            titles.add(live.getTitle());
        }
        return titles;
    }

    @Test
    public void startedWithAChannelPlaysItsUrl() throws Exception {
        start(channel("201"));
        playing("201");
    }

    @Test
    public void aChannelThatCannotBeReachedIsTriedOnceMoreThenTheErrorBoxNamesIt() throws Exception {
        // The back end is stopped before the start, so the channel's stream cannot be reached.
        backEnd.stop();
        start(channel("201"));
        run(() -> shown(R.id.tips_title) != null);

        Dialog box = shown(R.id.tips_title);
        // The box's title is "1 " followed by the channel's name, and the error text is built from
        // MEDIA_ERROR_IO.
        assertEquals("1 " + channel("201").getTitle(), ((TextView) box.findViewById(R.id.tips_title)).getText().toString());
        assertEquals(activity.getString(R.string.playerror, IMediaPlayer.MEDIA_ERROR_IO),
                ((TextView) box.findViewById(R.id.tips_error)).getText().toString());
        // Two errors: the first attempt and one retry, after which the box is shown.
        assertEquals(2, errors);
    }

    @Test
    public void downAndANumberKeyChangeTheChannelAndTheHistoryKeepsIt() throws Exception {
        start(channel("101"));
        playing("101");

        // DOWN steps to the next channel, 102, and the number key 1 goes back to 101.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        playing("102");
        press(KeyEvent.KEYCODE_1);
        playing("101");

        // Each channel appears once in the history, the most recently watched first.
        assertEquals(List.of(channel("101").getTitle(), channel("102").getTitle()), titles(SeparateS1Product.getHisList()));
        // Filed with the time it was watched, in seconds.
        assertEquals(System.currentTimeMillis() / 1000, SeparateS1Product.getHisList().get(0).getRecordtime(), 600);
    }

    @Test
    public void okOpensTheChannelListAndTheChosenChannelPlays() throws Exception {
        start(channel("101"));
        playing("101");

        press(KeyEvent.KEYCODE_DPAD_CENTER);
        ListView channels = shown(R.id.channel_list_listview).findViewById(R.id.channel_list_listview);
        assertEquals(List.of(channel("101").getTitle(), channel("102").getTitle()),
                titles(List.of((Live) channels.getItemAtPosition(0), (Live) channels.getItemAtPosition(1))));
        // DOWN then OK picks the list's second row.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        playing("102");
    }

    @Test
    public void theScreenRecreatedWithTheChannelListOpenClosesTheList() throws Exception {
        start(channel("101"));
        playing("101");

        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // Recreating the screen while the list fragment is open must leave no fragment behind.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void menuInTheListSortsItAToZOrZToAAndKeepsThatForTheCategory() throws Exception {
        start(channel("101"));
        playing("101");

        press(KeyEvent.KEYCODE_DPAD_CENTER);
        ListView channels = shown(R.id.channel_list_listview).findViewById(R.id.channel_list_listview);
        // MENU opens the sort choices and OK takes the first one, which reverses the two rows.
        press(KeyEvent.KEYCODE_MENU);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(List.of(channel("102").getTitle(), channel("101").getTitle()),
                titles(List.of((Live) channels.getItemAtPosition(0), (Live) channels.getItemAtPosition(1))));
        // The second choice, reached with DOWN, restores the first order and saves 1 under the
        // category's sort key.
        press(KeyEvent.KEYCODE_MENU);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(List.of(channel("101").getTitle(), channel("102").getTitle()),
                titles(List.of((Live) channels.getItemAtPosition(0), (Live) channels.getItemAtPosition(1))));
        assertEquals(1, MySharedPreferences.getIntValue(activity, "sort1", 0));
    }

    @Test
    public void leftOpensThePipMenuWhoseFirstRowHandsTheChannelToTheFloatingPlayer() throws Exception {
        // Overlay drawing is allowed, so the floating player may be started.
        ShadowSettings.setCanDrawOverlays(true);
        start(channel("101"));
        playing("101");

        press(KeyEvent.KEYCODE_DPAD_LEFT);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent pip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingService.class.getName(), pip.getComponent().getClassName());
        // The floating service is given the channel's stream URL, and the channel's name is kept
        // in preferences.
        assertEquals(backEnd.server.getBaseUrl() + "/stream/101.m3u8", pip.getStringExtra("playerurl"));
        assertEquals(channel("101").getTitle(), MySharedPreferences.getString(activity, "pip_name", ""));
    }

    @Test
    public void aLockedChannelAsksForTheCodeAndOnlyTheRightOnePlaysIt() throws Exception {
        Live locked = new Live();
        locked.setId("102");
        locked.setTitle("Città Notizie");
        locked.setIsLocked(true);
        // The lock is stored and the list read again so that channel 102 carries it.
        DB_DAO.getInstance(BackEnd.context()).addLock(locked);
        // the list read again, as on the next start
        BackEnd.loadLiveList();
        start(channel("101"));
        playing("101");

        press(KeyEvent.KEYCODE_DPAD_DOWN);
        Dialog ask = shown(R.id.codeET);
        ((EditText) ask.findViewById(R.id.codeET)).setText("1234");
        ask.findViewById(android.R.id.button1).performClick();
        // A wrong code only toasts an error and keeps the dialog open; 8888 is accepted.
        assertEquals(activity.getString(R.string.toast_password_error), ShadowToast.getTextOfLatestToast());
        assertTrue(ask.isShowing());
        ((EditText) ask.findViewById(R.id.codeET)).setText("8888");
        ask.findViewById(android.R.id.button1).performClick();
        playing("102");

        // back to it from the info bar, before any channel was picked from the list
        press(KeyEvent.KEYCODE_DPAD_UP);
        playing("101");
        shown(R.id.info_bar_back).findViewById(R.id.info_bar_back).performClick();
        ask = shown(R.id.codeET);
        ((EditText) ask.findViewById(R.id.codeET)).setText("8888");
        ask.findViewById(android.R.id.button1).performClick();
        playing("102");
    }

    @Test
    public void recordingWritesTheStreamIntoTheRecordFolder() throws Exception {
        // Storage permissions are granted so the recording can be written to the record folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(channel("101"));
        playing("101");
        File dir = new File(VideoRecordPathUtils.getRecordPath(activity));

        // RIGHT then MENU opens the info bar, whose record button is pressed.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_MENU);
        shown(R.id.info_bar_record).findViewById(R.id.info_bar_record).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_rec).getVisibility());
        // Waits until the folder holds exactly one file and that file has data in it.
        run(() -> dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_MENU);
        shown(R.id.info_bar_record).findViewById(R.id.info_bar_record).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_rec).getVisibility());
        assertTrue(dir.listFiles()[0].getName().endsWith(".ts"));
    }

    @Test
    public void theInfoBarOpensTheMatchAndSpeedTestScreensAndTheListsProgrammeTheEpgScreen() throws Exception {
        start(channel("101"));
        playing("101");

        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_MENU);
        shown(R.id.info_bar_match).findViewById(R.id.info_bar_match).performClick();
        assertEquals(com.zaltatro.efile.match.MainActivity.class.getName(), opened());
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_MENU);
        shown(R.id.info_bar_speedtest).findViewById(R.id.info_bar_speedtest).performClick();
        assertEquals(SpeedTestActivity.class.getName(), opened());

        // OK opens the channel list and RIGHT moves to its programme list, which fills once the
        // guide has been fetched.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        ListView programmes = shown(R.id.epgtime_list_listview).findViewById(R.id.epgtime_list_listview);
        run(() -> programmes.getCount() > 0);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(EpgActivity.class.getName(), opened());
        assertEquals(channel("101"), SeparateS1Product.getCurEpgLive());
        // Opening the guide screen also closes the player, after the channel has been handed over.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVoiceChannelNumberSwitchesThePlayerOrOpensItOnThatChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The renewal service is created so it is running while the voice broadcasts are sent.
        ServiceController<RenewalService> service = Robolectric.buildService(RenewalService.class).create();
        Intent voice = new Intent("cn.ccdt.VOICE_CHANNEL_SWITCH").putExtra("switchMode", "channelNumber");

        app.sendBroadcast(voice.putExtra("value", "2"));
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcast starts the player with an intent for number 2, so it plays 102 even though
        // 101 was set as current.
        start(channel("101"), shadowOf(app).getNextStartedActivity());
        playing("102");

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, IJKPlayerS1Activity.class);
        // The task list reports the player on top, so the next voice command switches it in place
        // rather than opening it again.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        // putExtra replaces the earlier value, so the same intent now asks for number 1.
        app.sendBroadcast(voice.putExtra("value", "1"));
        playing("101");
        service.destroy();
    }
}
