/*
 * A ListView with no added behaviour. Its constructors only pass through, so the layout can
 * declare this column's list by its own type.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of the category column of the live OK list (dialog_live_main_oklist); DateBindingProgramUtil fills it.
 */
public class OkListCategoryListView extends ListView {

    public OkListCategoryListView(Context context) {
        super(context);
    }

    public OkListCategoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OkListCategoryListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
