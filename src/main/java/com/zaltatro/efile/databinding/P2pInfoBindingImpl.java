/*
 * Builds the p2p_info binding from an inflated tree. mapBindings collects the root and four
 * id-tagged views into a five-slot array, and the private constructor casts them into the
 * base-class fields. The constructor then clears the root's layout tag, records the binding on the
 * root and marks it dirty. No variables or observables exist, so setVariable, onFieldChange and
 * executeBindings only keep the dirty-flag bookkeeping that hasPendingBindings reports.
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
 * Binds p2p_info. The panel has no variables; FragmentChannel writes its views directly.
 */
public class P2pInfoBindingImpl extends P2pInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. For example, the view with
        // R.id.p2p_download_text lands in bindings[3] and becomes p2pDownloadText. Slot 0 is kept
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p2p_connect_icon, 1);
        sViewsWithIds.put(R.id.p2p_connect_text, 2);
        sViewsWithIds.put(R.id.p2p_download_text, 3);
        sViewsWithIds.put(R.id.p2p_upload_text, 4);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public P2pInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one root slot plus four id slots. Any new sViewsWithIds entry needs an index below
        // this count, so the count must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private P2pInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // The layout tag is cleared only on the root. setRootTag then records this binding there
        // so it can be found from the view.
        this.p2pRlParentRela.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. requestRebind schedules the pass rather than running it
                // immediately.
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
        // No variable id is recognised, so the method returns false for every id.
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed above is 0, so no observable is registered and there is no
        // id to switch on.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the same lock keeps a concurrent invalidateAll from being lost
        // between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
