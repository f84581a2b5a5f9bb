/*
 * Fills the dialog_my_tips layout with four texts and shows it through
 * SpeedProgressDialog.createBox as a centred box that takes no focus. One static reference lets
 * dismiss() close the box, and each new error dialog replaces the last.
 */
package com.zaltatro.efile.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaltatro.efile.R;

/**
 * The box that tells why a channel does not play: the channel, the error, the app version and the
 * account. It takes no keys, so the user can go on to another channel, which closes it. Static,
 * as its callers use it.
 */
public class MyTipsDialog {
    private static Dialog dialog;

    public static void showErrorDialog(Context context, String title, String err, String apkVer, String account) {
        // Dismissing first means a second error closes the earlier box instead of stacking a new
        // one on top.
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_my_tips, null);
        ((TextView) view.findViewById(R.id.tips_title)).setText(title);
        ((TextView) view.findViewById(R.id.tips_error)).setText(err);
        ((TextView) view.findViewById(R.id.tips_version)).setText(context.getString(R.string.tips_version, apkVer));
        ((TextView) view.findViewById(R.id.tips_account)).setText(account);
        // With CENTER gravity, offsets of 0 keep the box in the middle of the screen.
        dialog = SpeedProgressDialog.createBox(context, view, Gravity.CENTER, 0, 0);
    }

    public static void dismiss() {
        SpeedProgressDialog.dismissBox(dialog);
        dialog = null;
    }
}
