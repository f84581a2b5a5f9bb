/*
 * Shows or hides the loading indicator of a sport screen according to a Boolean variable and
 * exposes the screen's other views as fields. setIsshowloading stores the value, sets dirty bit
 * 0x1, notifies listeners and requests a rebind. executeBindings then sets the indicator visible
 * for true and gone for false or null. invalidateAll uses bit 0x2 to force the same refresh.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.RelativeLayout2;

public class FragmentSportBindingImpl extends FragmentSportBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.menu_info, 2);
        sViewsWithIds.put(R.id.left_menu, 3);
        sViewsWithIds.put(R.id.item_all, 4);
        sViewsWithIds.put(R.id.item_calendar, 5);
        sViewsWithIds.put(R.id.listview, 6);
    }
    /**
     * All bits start set so the first pass applies visibility even if setIsshowloading is never
     * called.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public FragmentSportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots cover indices 0–6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order: item_all and
        // item_calendar are RelativeLayout2 views.
        super(bindingComponent, root, 0
            , (RelativeLayout2) bindings[4]
            , (RelativeLayout2) bindings[5]
            , (RelativeLayout) bindings[3]
            , (ListView) bindings[6]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbLoading.setTag(null);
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
        // 124 is the only accepted variable id, the same one setIsshowloading notifies.
        if (124 == variableId) {
            setIsshowloading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsshowloading(Boolean Isshowloading) {
        this.mIsshowloading = Isshowloading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
                // Copies and clears the flags together so a change during the pass is not lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        Boolean isshowloading = mIsshowloading;

        int isshowloadingBooleanTrue0 = 0;
        // 0x3 is the variable bit 0x1 plus the everything bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

                boolean isshowloadingJavaLangBooleanFalse = false;
                // read safeUnbox(isshowloading)
                isshowloadingJavaLangBooleanFalse = (ViewDataBinding.safeUnbox(isshowloading));
                if ((dirtyFlags & 0x3L) != 0) {
                        if (isshowloadingJavaLangBooleanFalse) {
                                // Records the chosen branch on the local copy only.
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                }

                // read safeUnbox(isshowloading) ? 0 : 8
                isshowloadingBooleanTrue0 = ((isshowloadingJavaLangBooleanFalse) ? (0) : (8));
        }
        if ((dirtyFlags & 0x3L) != 0)   {
                // For example, null unboxes to false, which gives 8 (gone); true gives 0
                // (visible).
                this.pbLoading.setVisibility(isshowloadingBooleanTrue0);
        }
    }
}
