/*
 * Finds the root LinearLayout and the six id'd views of activity_epg and hands the views to the
 * base constructor. A static table maps each view id to a slot of the array that mapBindings
 * fills, and the constructor casts each slot to its view type. After that a single dirty flag
 * cycles, and each pass only takes and clears it, because the layout has no variables or
 * expressions.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public class ActivityEpgBindingImpl extends ActivityEpgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 belong to the id'd views and slot 0 is the root, so the array needs seven
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.epg_title, 1);
        sViewsWithIds.put(R.id.epg_channel_list, 2);
        sViewsWithIds.put(R.id.epg_date_list, 3);
        sViewsWithIds.put(R.id.epg_time_list, 4);
        sViewsWithIds.put(R.id.epg_state, 5);
        sViewsWithIds.put(R.id.epg_desc, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityEpgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEpgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of sequence to follow the base constructor's order. For example,
        // epgChannelList comes first from slot 2, and epgTitle comes last from slot 1. Moving a
        // view to a different slot means changing both the table and this cast.
        super(bindingComponent, root, 0
            , (com.zaltatro.efile.view.OkListChannelListView) bindings[2]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other views are found by id rather than by tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raises the single flag and schedules a pass, which has no view work to do.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so no id is taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing is ever reported as changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means a flag set during the pass stays set for the following
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
