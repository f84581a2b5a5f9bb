/*
 * A RecyclerView that keeps D-pad focus from leaving it sideways. On a left or right key-down it
 * asks FocusFinder for the next focusable view in that direction inside this list. If there is
 * none, it gives focus back to the current child and consumes the key. All other keys and actions
 * go to the normal dispatch.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyLikeRecyclerView extends RecyclerView {
    public MyLikeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyLikeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down is checked, so a key-up always falls through to the normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // This is the direct child that holds or contains focus, or null when nothing
                // inside the list has focus.
                View focusedView = getFocusedChild();
                View view = null;
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    view = FocusFinder.getInstance().findNextFocus(this, focusedView, View.FOCUS_LEFT);
                } else {//KEYCODE_DPAD_RIGHT
                    view = FocusFinder.getInstance().findNextFocus(this, focusedView, View.FOCUS_RIGHT);
                }

                // 焦点移动后超出焦点可移动范围
                if (view == null) {
                    // For example, on the last item of a horizontal row, DPAD_RIGHT finds no view,
                    // focus stays on that item and the event is consumed.
                    if (focusedView != null) {
                        focusedView.requestFocus();
                    }
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

}
