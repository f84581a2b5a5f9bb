/*
 * A RelativeLayout with no added behaviour. Its three constructors only pass through, giving
 * layouts a distinct type for these items.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A menu item of the sport tab's left menu (fragment_sport).
 */
public class RelativeLayout2 extends RelativeLayout {

    public RelativeLayout2(Context context) {
        super(context);
    }

    public RelativeLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
