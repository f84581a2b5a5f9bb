/*
 * A ListView with no behaviour of its own. Its constructors only pass through to ListView, so this
 * column's list gets a type of its own.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of the channel column of the live OK list (dialog_live_main_oklist); DateBindingProgramUtil fills it.
 */
public class OkListChannelListView extends ListView {

    public OkListChannelListView(Context context) {
        super(context);
    }

    public OkListChannelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OkListChannelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
