/*
 * Keeps one static loading Dialog and its message TextView, and builds the layout in code rather
 * than from a resource. show() always dismisses the previous dialog first, setMessage() writes
 * into whichever dialog is current, and dismiss() clears both references.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one loading dialog the screens show while a request runs: a spinner and a message.
 * Static, as its callers use it; a new show() replaces a dialog still open.
 */
public class MyLoadingDialog {

    private static Dialog dialog;
    private static TextView messageView;

    public static void show(Context context) {
        show(context, "");
    }

    public static void show(Context context, String message) {
        // Closing the previous dialog first keeps the static fields pointing at a single dialog.
        dismiss();
        Dialog d = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setText(message);
        root.addView(messageView);
        d.setContentView(root);
        // Cancelable, so BACK closes the dialog without dismiss(). The static references then stay
        // set until the next show() or dismiss().
        d.setCancelable(true);
        dialog = d;
        d.show();
    }

    /** Shows the progress (percent) and text in the open dialog, if there is one. */
    public static void setMessage(int current, String text) {
        if (messageView != null) {
            // For example, current 40 with text "Loading" shows "40% Loading", and a null text
            // shows "40% ".
            messageView.setText(current + "% " + (text == null ? "" : text));
        }
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
            messageView = null;
        }
    }
}
