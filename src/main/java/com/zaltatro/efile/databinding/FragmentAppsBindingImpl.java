/*
 * Binds an apps list to a custom grid view and a support QR code URL to an image view, redrawing
 * each one only when its own variable changes. Each setter sets its own dirty bit (0x1 for the
 * URL, 0x2 for the list) and requests a rebind, and invalidateAll sets the full-refresh bit 0x4.
 * executeBindings takes a snapshot of the bits and clears them under the lock, then refreshes the
 * grid when 0x2 or 0x4 is set and the image when 0x1 or 0x4 is set.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public class FragmentAppsBindingImpl extends FragmentAppsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id here. Both bound views and the root are tagged, and they fill
        // slots 0–2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentAppsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: 0 for the root, 1 for the QR image view and 2 for the grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaltatro.efile.view.CustomGridView_Not_UP) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.gvApps.setTag(null);
        this.ivSuporteQrcode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x4 makes both mask tests in executeBindings pass on the
                // first pass.
                mDirtyFlags = 0x4L;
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
        // 171 is the id for the QR URL and 5 is the id for the apps list. Any other id returns
        // false.
        if (171 == variableId) {
            setSuporteQrUrl((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setAppslist((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSuporteQrUrl(@Nullable java.lang.String SuporteQrUrl) {
        this.mSuporteQrUrl = SuporteQrUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }

    public void setAppslist(@Nullable java.util.List Appslist) {
        this.mAppslist = Appslist;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear are done under one lock, so a setter that runs during binding
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String suporteQrUrl = mSuporteQrUrl;
        java.util.List appslist = mAppslist;

        // 0x6 = apps list 0x2 or full refresh 0x4. Setting only the URL leaves the grid adapter
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {

            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.setAppsAdapter(this.gvApps, appslist);
        }
        // 0x5 = URL 0x1 or full refresh 0x4. The qr_logo drawable is loaded from the image view's
        // own context and passed as the third argument.
        if ((dirtyFlags & 0x5L) != 0) {

            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.loadBitmapImage(this.ivSuporteQrcode, suporteQrUrl, androidx.core.content.ContextCompat.getDrawable(this.ivSuporteQrcode.getContext(), R.drawable.qr_logo));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): suporteQrUrl
        flag 1 (0x2L): appslist
        flag 2 (0x4L): null
    flag mapping end*/
}
