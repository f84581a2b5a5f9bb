/*
 * Keeps one timed title box and, for a typed number, the Live object and the listener it reports
 * to. Every show() replaces the box and restarts the SHOW_MS timer. When the timer fires, the box
 * closes and the listener, if there is one, gets the stored object.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.interfaces.IDialogListener;
import com.zaltatro.efile.data.live.Live;

/**
 * The live player's title box at x, y: the title of the channel that starts playing, or, while a
 * channel number is typed, the number and title of the channel it names. The box goes after
 * SHOW_MS; a typed number is then handed to the listener's iFinishTimerTile. Static, as its
 * callers use it: one box at a time.
 */
public class TimerTitleDialog {
    private static final int SHOW_MS = 3000;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Dialog dialog;
    private static Object object;
    private static IDialogListener listener;

    private static final Runnable timeUp = () -> {
        // The values are copied before dismiss() clears the static fields, so the listener still
        // receives them.
        Object typed = object;
        IDialogListener l = listener;
        dismiss();
        if (l != null) {
            l.iFinishTimerTile(typed);
        }
    };

    /** A typed number: a further digit within SHOW_MS shows the channel that number names instead. */
    public static void showLive(Context context, Live live, int x, int y, IDialogListener l) {
        show(context, live.getTitle(), x, y);
        TextView num = dialog.findViewById(R.id.timer_title_num);
        // The native index counts from zero, so index 4 shows as 5.
        num.setText(String.valueOf(live.getIndexNative() + 1));
        num.setVisibility(View.VISIBLE);
        // These are set after show(), because its dismiss() would clear them. A plain show()
        // leaves them null, so its timeout reports to no listener.
        object = live;
        listener = l;
    }

    public static void show(Context context, String title, int x, int y) {
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_timer_title, null);
        ((TextView) view.findViewById(R.id.timer_title_text)).setText(title);
        dialog = SpeedProgressDialog.createBox(context, view, Gravity.TOP | Gravity.START, x, y);
        handler.postDelayed(timeUp, SHOW_MS);
    }

    /** True while a typed channel number is shown. */
    public static boolean isShowNum() {
        return object != null;
    }

    public static Object getObject() {
        return object;
    }

    public static void dismiss() {
        // Cancelling the timer first stops an older box's timeout from closing a newer box.
        handler.removeCallbacks(timeUp);
        SpeedProgressDialog.dismissBox(dialog);
        dialog = null;
        object = null;
        listener = null;
    }
}
