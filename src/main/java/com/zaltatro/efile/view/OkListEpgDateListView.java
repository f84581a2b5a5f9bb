/*
 * A ListView that adds nothing to ListView. Its constructors only pass through, so the layout can
 * name these date and time lists by their own type.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of the EPG date and EPG time columns of the live OK list (dialog_live_main_oklist); DateBindingProgramUtil fills it.
 */
public class OkListEpgDateListView extends ListView {

    public OkListEpgDateListView(Context context) {
        super(context);
    }

    public OkListEpgDateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OkListEpgDateListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
