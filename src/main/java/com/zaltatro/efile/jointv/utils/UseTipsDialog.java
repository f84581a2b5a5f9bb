/*
 * Builds its whole view inside show(): a dimmed FrameLayout that places, for each tip, the arrow
 * image at the tip's point and its text 60 pixels above it. Call setTipsList before show, because
 * show reads the list at that moment. Calling show again rebuilds the views from the current list.
 * The dismiss listener set in the constructor writes the preference on every close, whether a key
 * closed the dialog or other code called dismiss().
 */
package com.zaltatro.efile.jointv.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen usage tips over the player: each tip is a text and an arrow drawable placed at its
 * point. Any key closes the dialog, and closing it stores false under the tag in
 * elinksmart_preferences, so the tips for that tag are shown once.
 */
public class UseTipsDialog extends Dialog {

    private final String mTag;
    private List<UseTipsBean> mTipsList = new ArrayList<>();

    /**
     * Non-static inner class, so an instance needs a dialog, as in dialog.new UseTipsBean().
     * mPoint must hold at least x and y, in pixels, or show throws.
     */
    public class UseTipsBean {
        public int strResId;
        public int drawableResId;
        public int[] mPoint;
    }

    public UseTipsDialog(Context context, String tag) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mTag = tag;
        // Because this runs on every dismissal, the false flag is written however the dialog
        // closes. apply writes to disk in the background.
        setOnDismissListener(dialog -> getContext().getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean(mTag, false).apply());
    }

    public void setTipsList(List<UseTipsBean> list) {
        mTipsList = list;
    }

    @Override
    public void show() {
        FrameLayout root = new FrameLayout(getContext());
        // ARGB black with alpha 0x99 (153 of 255), about 60% opaque.
        root.setBackgroundColor(0x99000000);
        for (UseTipsBean bean : mTipsList) {
            ImageView arrow = new ImageView(getContext());
            arrow.setImageResource(bean.drawableResId);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = bean.mPoint[0];
            lp.topMargin = bean.mPoint[1];
            root.addView(arrow, lp);
            TextView text = new TextView(getContext());
            text.setText(bean.strResId);
            text.setTextColor(Color.WHITE);
            FrameLayout.LayoutParams lpText = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lpText.leftMargin = bean.mPoint[0];
            // Clamped at 0, so a point with y 40 puts the text at the top edge instead of above
            // the screen.
            lpText.topMargin = Math.max(0, bean.mPoint[1] - 60);
            root.addView(text, lpText);
        }
        setContentView(root);
        if (getWindow() != null) {
            // Makes the window itself transparent, so only root's dim layer covers the player.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        super.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, Back included, closes the dialog and is consumed, so no key reaches the
        // screen below.
        dismiss();
        return true;
    }
}
