/*
 * Adds nothing to HomeLivingLeftListView: its three constructors pass their arguments straight
 * through. The category list behaves exactly like the channel list, and only its type tells the
 * two apart.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The category list of the home live tab; it takes keys like the channel list
 * (setCustomKeyListener).
 */
public class HomeLivingLeftCateListView extends HomeLivingLeftListView {

    public HomeLivingLeftCateListView(Context context) {
        super(context);
    }

    public HomeLivingLeftCateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeLivingLeftCateListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
