/*
 * A ListView that hands every key event to an optional custom listener before its own handling.
 * The listener is set through setCustomKeyListener, and when it returns true the list never
 * processes that event.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ListView;

/**
 * The channel list of the home live tab: a ListView whose key events go first to a custom key
 * listener, which can consume them (BACK, LEFT, MENU open or close the category list).
 */
public class HomeLivingLeftListView extends ListView {

    public interface OnCustomKeyListener {
        boolean onKey(ListView listView, int keyCode, KeyEvent event);
    }

    private OnCustomKeyListener customKeyListener;

    public HomeLivingLeftListView(Context context) {
        super(context);
    }

    public HomeLivingLeftListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeLivingLeftListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCustomKeyListener(OnCustomKeyListener listener) {
        this.customKeyListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both ACTION_DOWN and ACTION_UP reach the listener, so a listener that acts on one should
        // check event.getAction(). With no listener set, keys go straight to ListView.
        if (customKeyListener != null && customKeyListener.onKey(this, event.getKeyCode(), event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
