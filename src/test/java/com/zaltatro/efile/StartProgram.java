package com.zaltatro.efile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.zaltatro.efile.jointv.tab.TvTabLayout;
import com.zaltatro.efile.match.model.GetDataFromHttp;
import com.zaltatro.efile.stub.BackEnd;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the program under Robolectric, its host here; surefire runs it only when it is named:
 *
 *     mvn -B -q test -Dtest=StartProgram [-Dstart=NAME]
 *
 * It starts the back-end stand-in on a free loopback port, points the server settings at it and
 * starts the manifest's launcher activity, then follows each activity that one starts (at most
 * MAX_SCREENS). Each screen, and each dialog over it, has its texts printed and is saved as
 * target/screens/NN-Name.png. On the launcher the guide's buttons are pressed, or the boot video
 * is let end. With -Dstart=NAME it begins behind the sign-in (the state a sign-in leaves, and the
 * channel list it fetches) on the home screen, then opens the tab NAME (my, sport, channel, movie,
 * series, kids, animes; this alphaplay build has no Apps tab, which is the launcher build's) or
 * presses the key NAME (F10, F12, or a KeyEvent name such as MENU or DPAD_CENTER; OK on the
 * Channel tab opens the full-screen player), as on a TV, out of touch mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class StartProgram {
    /**
     * Class name of the home screen; it is started directly when a start name is given, so the
     * launcher and sign-in screens are skipped then.
     */
    private static final String HOME = "com.zaltatro.efile.activitys.HomeS1Activity";
    /**
     * Upper bound on screens shown, which also ends a chain of activities that keep starting each
     * other.
     */
    private static final int MAX_SCREENS = 8;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Count of screens shown so far. show increments it before naming the file, so the first
     * screen is 01, and follow reads 1 to know the first screen is up.
     */
    private int screen;
    /**
     * Text of the last toast printed. The latest toast stays reported from one screen to the next,
     * so comparing with this prints each toast once.
     */
    private String lastToast;

    @Test
    public void start() throws Exception {
        // Empty when -Dstart is not given, which selects the launcher walk; any other value
        // selects the signed-in home screen.
        String name = System.getProperty("start", "").trim();
        BackEnd backEnd = new BackEnd();
        MySharedPreferences.saveString(app, GetDataFromHttp.KEY_SPORT_SERVER_URL, backEnd.server.getBaseUrl());
        // A TV has no touch mode: the focus and the remote's keys reach the views as on the box.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        try {
            Intent first;
            if (name.isEmpty()) {
                // A TV-only manifest may declare only a leanback launcher, so that intent is tried
                // when the regular launcher intent is null.
                first = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                if (first == null) {
                    first = app.getPackageManager().getLeanbackLaunchIntentForPackage(app.getPackageName());
                }
            } else {
                signIn(backEnd);
                first = new Intent().setClassName(app, HOME);
            }
            if (first == null) {
                System.out.println("The manifest names no launcher activity.");
                return;
            }
            follow(first, name);
        } finally {
            backEnd.stop();
        }
    }

    /** The state a sign-in leaves: the account and token, the saved code, the channel list. */
    private void signIn(BackEnd backEnd) throws InterruptedException {
        // The saved code and a nonzero registration time are written as a previous sign-in would
        // leave them, and loadLiveList then fills the channel list the home screen shows.
        BackEnd.signedIn(backEnd.server.getBaseUrl());
        MySharedPreferences.saveStringSec(app, "register_eidt1", "start");
        MySharedPreferences.saveLongValue(app, "regTimeLong", 1);
        BackEnd.loadLiveList();
    }

    private void follow(Intent first, String name) throws Exception {
        // Breadth-first queue: the activities one screen starts are visited in start order, after
        // those already queued.
        Deque<Intent> started = new ArrayDeque<>();
        started.add(first);
        // Controller of the activity last shown. It is paused and stopped before the next one is
        // built, as an activity is when another covers it.
        ActivityController<? extends Activity> previous = null;
        while (!started.isEmpty() && screen < MAX_SCREENS) {
            Intent intent = started.poll();
            String cls = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            // Intents without an explicit component, or aimed at another package, cannot be built
            // here, so they are only logged and skipped.
            if (cls == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("Started outside the app: " + intent);
                continue;
            }
            Class<? extends Activity> type;
            try {
                // The manifest may name classes this build lacks; those are logged and skipped
                // rather than ending the run.
                type = Class.forName(cls).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Not in the build: " + cls);
                continue;
            }
            // The open instance is reused only when it is the same class, not finishing, and
            // declared singleTask; in every other case a fresh instance is built.
            if (previous != null && previous.get().getClass() == type && !previous.get().isFinishing()
                    && app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    == ActivityInfo.LAUNCH_SINGLE_TASK) {
                // A single-task screen that is open gets the intent (onNewIntent), as on the box.
                System.out.println("Back to the open " + type.getSimpleName());
                previous.newIntent(intent);
            } else {
                if (previous != null) {
                    // A finishing activity is destroyed so its onDestroy runs. One still alive is
                    // left stopped, like an activity under the new one on the back stack.
                    previous.pause().stop();
                    if (previous.get().isFinishing()) {
                        previous.destroy();
                    }
                }
                // setup runs create, start, postCreate, resume and visible, so the new screen is
                // attached and resumed before it is settled.
                previous = Robolectric.buildActivity(type, intent).setup();
            }
            Activity activity = previous.get();
            // Settling before show lets network answers and delayed posts change the screen before
            // it is captured.
            settle();
            show(activity);
            // Only the first screen receives the named action, because with a name the walk starts
            // on the home screen. Later screens, and every screen when no name is given, get goOn
            // instead.
            if (screen == 1 && !name.isEmpty()) {
                act(activity, name);
                settle();
                show(activity);
            } else {
                goOn(activity);
                settle();
            }
            // getNextStartedActivity removes each intent it returns, so this drains everything the
            // screen started during the step and nothing is queued twice.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
            // Services are not run, only reported; draining them here keeps them from being
            // reported again after later screens.
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                System.out.println("Service started: " + service.getComponent());
            }
        }
    }

    /** The launcher waits for the user or for its video: press the guide's buttons, end the video. */
    private void goOn(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // next_step_btn is pressed before start_btn, with a settle after each click, so the step a
        // click opens is laid out before the next lookup; a button not found is skipped.
        for (String id : new String[]{"next_step_btn", "start_btn"}) {
            View button = root.findViewById(activity.getResources().getIdentifier(id, "id", app.getPackageName()));
            if (button != null) {
                System.out.println("Presses " + id);
                button.performClick();
                settle();
            }
        }
        View video = root.findViewById(activity.getResources().getIdentifier("video_view", "id", app.getPackageName()));
        // The completion callback is fired only if the video is on screen and a listener was set.
        // Calling it directly ends the video at once instead of waiting for playback.
        if (video instanceof VideoView && video.isShown() && shadowOf((VideoView) video).getOnCompletionListener() != null) {
            System.out.println("The boot video ends");
            shadowOf((VideoView) video).getOnCompletionListener().onCompletion(null);
        }
    }

    /** Opens the home screen's tab, or presses the key, that name names. */
    private void act(Activity activity, String name) {
        // Tab titles are string resources named home_top_ plus the lowercase name, so sport looks
        // up home_top_sport. A result of 0 means no such resource, and the name is then tried as a
        // key.
        int title = activity.getResources().getIdentifier("home_top_" + name.toLowerCase(), "string", app.getPackageName());
        TvTabLayout tabs = find(activity.getWindow().getDecorView(), TvTabLayout.class);
        if (title != 0 && tabs != null) {
            for (int i = 0; i < tabs.getChildCount(); i++) {
                // Each tab's shown text is matched against that string, so every child of the tab
                // row is expected to be a TextView.
                if (((TextView) tabs.getChildAt(i)).getText().toString().equals(activity.getString(title))) {
                    // As the remote does: the focus moves along the row to the tab, which selects it.
                    System.out.println("Opens tab " + activity.getString(title));
                    // Focus, not a click, selects the tab, so this also exercises the row
                    // switching pages as the focus moves.
                    tabs.getChildAt(i).requestFocus();
                    return;
                }
            }
        }
        // F10 and F12 reach the app as broadcasts rather than key events, so the upper-cased name
        // is appended to the broadcast action.
        if (name.equalsIgnoreCase("F10") || name.equalsIgnoreCase("F12")) {
            System.out.println("Key " + name.toUpperCase());
            app.sendBroadcast(new Intent("com.daqi.ott.HOME_STARTIPTV_" + name.toUpperCase()));
            return;
        }
        // KeyEvent names carry the KEYCODE_ prefix, so dpad_center becomes KEYCODE_DPAD_CENTER; a
        // name it does not know gives KEYCODE_UNKNOWN.
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name.toUpperCase());
        if (code == KeyEvent.KEYCODE_UNKNOWN) {
            System.out.println("No tab or key named " + name);
            return;
        }
        System.out.println("Key " + name.toUpperCase());
        // Both down and up are dispatched, as a remote press produces, so views that act on either
        // half of the press see it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * view of the type, or null when there is none.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper three seconds on, as fast as the clock, so that the requests answer
     * and a stream's segments arrive as the player's position moves on.
     */
    private static void settle() {
        // Thirty steps of 100 ms move the looper's clock three seconds. The real sleep after each
        // step gives background threads time to post their results before the next step runs them.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of ending early, so later code can still see
                // the interrupt.
                Thread.currentThread().interrupt();
            }
        }
    }

    private void show(Activity activity) throws Exception {
        screen++;
        // The screen number is zero-padded: screen 3 showing HomeS1Activity gives
        // 03-HomeS1Activity.
        String name = String.format("%02d-%s", screen, activity.getClass().getSimpleName());
        System.out.println("== Screen " + name + (activity.isFinishing() ? " (finishing)" : ""));
        save(activity.getWindow().getDecorView(), name);
        int n = 0;
        // getShownDialogs lists every dialog shown during the run, so each one is traced to its
        // owner and saved only if it belongs to this activity and is still showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            // A dialog's context can wrap the activity, for example with a theme, so base contexts
            // are unwrapped until the activity or a context that is not a wrapper is reached.
            while (owner instanceof ContextWrapper && owner != activity) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && owner == activity) {
                System.out.println("-- Dialog");
                save(dialog.getWindow().getDecorView(), name + "-dialog" + (++n));
            }
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("-- Toast: " + toast);
            lastToast = toast;
        }
    }

    private static void save(View root, String name) throws Exception {
        printTexts(root, "   ");
        // A view that was never laid out has no size, and Bitmap.createBitmap rejects a zero width
        // or height, so only its texts are printed.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        File dir = new File("target/screens");
        // mkdirs does not throw when the folder already exists, so this works on every screen.
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode is what makes draw put real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (saved target/screens/" + name + ".png)");
    }

    private static void printTexts(View view, String indent) {
        // isShown also checks the ancestors, so hidden views and everything under them are skipped
        // and only texts a user could see are printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
