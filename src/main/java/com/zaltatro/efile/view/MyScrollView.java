/*
 * Behaves as a plain ScrollView: each of its three constructors only hands its arguments to the
 * matching ScrollView constructor, and the two-argument one is the form that XML inflation calls.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling root of the VOD player's menu (jointv_premium_menu_layout).
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
