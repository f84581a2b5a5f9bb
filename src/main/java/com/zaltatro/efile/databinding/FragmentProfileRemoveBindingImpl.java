/*
 * Holds the views of a profile-removal screen but binds no values into them. The single variable,
 * the remove adaptor, is only stored, and executeBindings does nothing but clear the dirty flags.
 * All child views are reached by id, and only the root is a bound view.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.vod.VodProgramListMainAdapter;

public class FragmentProfileRemoveBindingImpl extends FragmentProfileRemoveBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All seven child views are found by id at slots 1–7; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_fg_ph_title, 1);
        sViewsWithIds.put(R.id.iv_fg_ph_edit, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.iv_fg_ph_delete, 4);
        sViewsWithIds.put(R.id.tv_fg_ph_total, 5);
        sViewsWithIds.put(R.id.tv_fg_ph_sum, 6);
        sViewsWithIds.put(R.id.rv_fg_ph_history, 7);
    }
    /**
     * Starts at -1 so hasPendingBindings is true before the first pass. Afterwards only
     * invalidateAll sets a bit (0x2), because no setter marks anything dirty.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfileRemoveBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 plus the seven id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProfileRemoveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 161 is the only variable id this layout accepts; any other returns false.
        if (161 == variableId) {
            setRemoveAdaptor((VodProgramListMainAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemoveAdaptor(VodProgramListMainAdapter RemoveAdaptor) {
        // Stores only. Nothing in this class reads mRemoveAdaptor, so setting it changes no view
        // and requests no rebind.
        this.mRemoveAdaptor = RemoveAdaptor;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, and it lets hasPendingBindings report false
        // afterwards.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}
