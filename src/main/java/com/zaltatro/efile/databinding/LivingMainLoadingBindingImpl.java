/*
 * Fills the base binding for living_main_loading: views are looked up once, and a dirty-flag word
 * records what changed. setLoadingFlowRate stores the string, sets bit 0x1 and asks for a rebind,
 * while invalidateAll sets bit 0x2. Both bits fall in the 0x3 mask, so the next executeBindings
 * pass pushes the current string into flowRate either way.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Binds living_main_loading: loadingFlowRate is shown under the progress circle.
 */
public class LivingMainLoadingBindingImpl extends LivingMainLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // loading_pb is found by id into slot 2, while the root (slot 0) and flowRate (slot 1) are
        // found through the layout; only those two get their tags cleared in the constructor.
        sViewsWithIds.put(R.id.loading_pb, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LivingMainLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LivingMainLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.flowRate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already passes the only mask, so a pending
                // 0x1 adds nothing.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 128 is the same id setLoadingFlowRate passes to notifyPropertyChanged; any other id
        // returns false, and a value that is not a String fails at the cast.
        if (128 == variableId) {
            setLoadingFlowRate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoadingFlowRate(@Nullable java.lang.String LoadingFlowRate) {
        this.mLoadingFlowRate = LoadingFlowRate;
        synchronized(this) {
            // Example: with 0x1 set, 0x1 & 0x3 is non-zero, so the next pass rewrites flowRate.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the word under the lock, so a setter running during the pass sets
            // its bit in the fresh word and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loadingFlowRate = mLoadingFlowRate;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flowRate, loadingFlowRate);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingFlowRate
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
