/*
 * A LinearLayout with no behaviour of its own. Its three constructors only pass through to
 * LinearLayout, so it is a distinct type that layouts and code can name.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * An item of the left category column of the My tab (fragment_my2).
 */
public class MyLeftCateLinearLayout extends LinearLayout {

    public MyLeftCateLinearLayout(Context context) {
        super(context);
    }

    public MyLeftCateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLeftCateLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
