/*
 * Shows a small text box at a screen position and, in timer mode, refreshes it once a second with
 * the player's download speed. Static fields hold the one box, its text view and the player being
 * polled, and show() and dismiss() reset them together. createBox() and dismissBox() are shared
 * with TimerTitleDialog and MyTipsDialog, which place their boxes the same way.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;

/**
 * The players' loading box: a spinner and the download speed, at x, y from the screen's top left.
 * Like the title and tips boxes it takes no keys, so the player under it keeps them. Static, as
 * its callers use it: one box at a time, a new show replaces it.
 */
public class SpeedProgressDialog {
    private static final int REFRESH_MS = 1000;
    /**
     * Bound to the main looper, so the refresh runs on the UI thread, where the text view may be
     * changed.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Dialog dialog;
    private static TextView messageView;
    private static IjkVideoView speedView;

    private static final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            // Each run posts the next one a second later. The loop stops itself once dismiss()
            // clears speedView.
            if (speedView != null) {
                setMessage(InfoHudViewHolder.formatedSpeed(speedView.getSpeed(), 1000));
                handler.postDelayed(this, REFRESH_MS);
            }
        }
    };

    public static void show(Context context, String message, int x, int y) {
        // dismiss() also stops a running timer, so a plain show() never goes on updating from an
        // earlier player.
        dismiss(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_speed_progress, null);
        messageView = view.findViewById(R.id.speed_progress_text);
        messageView.setText(message);
        dialog = createBox(context, view, Gravity.TOP | Gravity.START, x, y);
    }

    /** Shows the box with the player's speed, read again every second until dismissed. */
    public static void showTimer(Context context, IjkVideoView videoView, int x, int y) {
        // The first speed shows at once. show() clears speedView, so speedView is set only after
        // show() returns, and the first refresh follows REFRESH_MS later.
        show(context, InfoHudViewHolder.formatedSpeed(videoView.getSpeed(), 1000), x, y);
        speedView = videoView;
        handler.postDelayed(refresh, REFRESH_MS);
    }

    public static void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public static boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss(Context context) {
        // Removing the pending refresh and clearing speedView each stop the loop, whichever
        // happens first.
        handler.removeCallbacks(refresh);
        speedView = null;
        dismissBox(dialog);
        dialog = null;
        messageView = null;
    }

    /** A box of content at x, y from the gravity's corner that takes neither keys nor focus. */
    static Dialog createBox(Context context, View content, int gravity, int x, int y) {
        Dialog box = new Dialog(context);
        box.requestWindowFeature(Window.FEATURE_NO_TITLE);
        box.setContentView(content);
        Window window = box.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // No dimming and a transparent background leave the video visible. NOT_FOCUSABLE leaves
        // keys with the window below, and NOT_TOUCH_MODAL passes touches outside the box through.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        // With TOP|START gravity, x and y are pixel offsets from that corner; with CENTER they
        // shift the box from the middle.
        params.x = x;
        params.y = y;
        window.setAttributes(params);
        box.show();
        return box;
    }

    /** A box whose screen has closed was taken off with it; dismissing it again would throw. */
    static void dismissBox(Dialog box) {
        if (box != null && box.isShowing() && (box.getOwnerActivity() == null || !box.getOwnerActivity().isDestroyed())) {
            box.dismiss();
        }
    }
}
