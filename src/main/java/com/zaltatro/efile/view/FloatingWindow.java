/*
 * Size and location change one shared LayoutParams field. While the window is shown, update
 * applies each change at once; before showing, only the values are set, and addView then uses
 * them. dismiss and update do nothing until the window has been added.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.zaltatro.efile.R;

/**
 * The floating (PiP) player's window over other apps (it needs the overlay permission). It takes
 * no keys, so the screen under it keeps the remote. Size level 0-4 scales a 16:9 window of 30% of
 * the screen's width by 0.8, 1.0, 1.2, 1.4 or 1.6; location 0-4 is default (right, centred), top
 * left, bottom left, top right, bottom right. Values past either end wrap round, as the PiP menu
 * shows them.
 */
public class FloatingWindow {
    private static final float[] SIZES = {0.8f, 1.0f, 1.2f, 1.4f, 1.6f};
    private static final int[] LOCATIONS = {Gravity.END | Gravity.CENTER_VERTICAL, Gravity.TOP | Gravity.START,
            Gravity.BOTTOM | Gravity.START, Gravity.TOP | Gravity.END, Gravity.BOTTOM | Gravity.END};

    private WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private View mView;
    private boolean mShowing;

    public void showFloatingWindowView(Context context, View view) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mView = view;
        // TYPE_APPLICATION_OVERLAY is required for overlays from Android O on; older versions use
        // TYPE_PHONE.
        mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        mParams.format = PixelFormat.TRANSLUCENT;
        // mView must be set before these calls, because both read its resources; they start the
        // window at size level 1 and location 0.
        changeSizeFloatingWindowView(1);
        changeLocationFloatingWindowView(0);
        mWindowManager.addView(view, mParams);
        mShowing = true;
    }

    public void dismiss() {
        if (mShowing) {
            mWindowManager.removeView(mView);
            mShowing = false;
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    /** Brings the app's task to the front, as its launcher icon does; the window stays. */
    public void setTopApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // NEW_TASK lets a context that is not an activity start the activity. Without a
            // launcher activity the intent is null, and nothing happens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
    }

    public void changeLocationFloatingWindowView(int location) {
        location = wrap(location, LOCATIONS.length);
        int margin = mView.getResources().getDimensionPixelSize(R.dimen.x40);
        mParams.gravity = LOCATIONS[location];
        mParams.x = margin;
        // With END gravity, x is the gap from the right edge. Location 0 keeps y at 0 so the
        // window stays vertically centred, while the corners get the margin on both axes.
        mParams.y = location == 0 ? 0 : margin;
        update();
    }

    public void changeSizeFloatingWindowView(int size) {
        size = wrap(size, SIZES.length);
        // On a 1920-pixel-wide screen, level 1 gives 576 by 324. Level 4 gives 922 (921.6 rounded)
        // by 518, the height cut down by integer division.
        mParams.width = Math.round(mView.getResources().getDisplayMetrics().widthPixels * 0.3f * SIZES[size]);
        mParams.height = mParams.width * 9 / 16;
        update();
    }

    private static int wrap(int value, int count) {
        // This is not a modulo: anything above the last index becomes 0 and anything below 0
        // becomes the last, so with five entries, 7 gives 0 and -3 gives 4.
        if (value > count - 1) {
            return 0;
        }
        return value < 0 ? count - 1 : value;
    }

    private void update() {
        if (mShowing) {
            mWindowManager.updateViewLayout(mView, mParams);
        }
    }
}
