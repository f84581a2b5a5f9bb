/*
 * Binds an UpdateInfo object to the update dialog's message text, progress bar and percentage
 * label, and redraws them when a new object is set or the object reports a change. mDirtyFlags
 * records pending work, and it is changed only under the instance lock. setUpdateInfo and
 * onChangeUpdateInfo set bit 0x1, invalidateAll sets bit 0x2, and executeBindings redraws every
 * bound view when either bit is set. UpdateInfo is registered as observable local field 0, so
 * whole-object change notifications come back through onFieldChange.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public class DialogUpdateBindingImpl extends DialogUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are located by id and go into binding slots 4–11. Slots 0–3 hold the
        // tagged views (the root, message text, progress text and progress bar).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.update_title, 4);
        sViewsWithIds.put(R.id.update_title_iv, 5);
        sViewsWithIds.put(R.id.update_title_tv, 6);
        sViewsWithIds.put(R.id.update_message, 7);
        sViewsWithIds.put(R.id.update_progress, 8);
        sViewsWithIds.put(R.id.update_button, 9);
        sViewsWithIds.put(R.id.update_button_skip, 10);
        sViewsWithIds.put(R.id.update_button_true, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 12 slots (0–11), matching the highest slot number used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0 for UpdateInfo.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags that the layout used to find these views are cleared after lookup.
        this.mboundView0.setTag(null);
        this.updateMessageTv.setTag(null);
        this.updateProgressPb.setTag(null);
        this.updateProgressTv.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the views are drawn even before any UpdateInfo
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Together with the updateInfo bit 0x1 it forms the
                // 0x3 mask tested in executeBindings.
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
        // 175 is the id for updateInfo, the same id that setUpdateInfo passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (175 == variableId) {
            setUpdateInfo((com.zaltatro.efile.controls.update.UpdateInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUpdateInfo(@Nullable com.zaltatro.efile.controls.update.UpdateInfo UpdateInfo) {
        // Registers the new object as observable local field 0 so that its change events reach
        // onFieldChange. Passing a different object replaces the earlier registration.
        updateRegistration(0, UpdateInfo);
        this.mUpdateInfo = UpdateInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpdateInfo((com.zaltatro.efile.controls.update.UpdateInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpdateInfo(com.zaltatro.efile.controls.update.UpdateInfo UpdateInfo, int fieldId) {
        // Field id 0 is the data-binding "all properties changed" id. Changes to a single named
        // property return false and do not mark the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing the flags under the lock means a change that arrives
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.controls.update.UpdateInfo updateInfo = mUpdateInfo;
        java.lang.String updateInfoUpdateSizePer = null;
        int updateInfoUpdateSizeCurrInt = 0;
        int updateInfoUpdateSizeMaxInt = 0;
        long updateInfoUpdateSizeCurr = 0;
        long updateInfoUpdateSizeMax = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // When updateInfo is null, the text stays null and the size values stay 0. The
                // progress bar then gets max 0 and progress 0.
                if (updateInfo != null) {
                    // read updateInfo.updateSizePer
                    updateInfoUpdateSizePer = updateInfo.getUpdateSizePer();
                    // read updateInfo.updateSizeCurr
                    updateInfoUpdateSizeCurr = updateInfo.getUpdateSizeCurr();
                    // read updateInfo.updateSizeMax
                    updateInfoUpdateSizeMax = updateInfo.getUpdateSizeMax();
                }


                // read (int) updateInfo.updateSizeCurr
                updateInfoUpdateSizeCurrInt = (int) updateInfoUpdateSizeCurr;
                // read (int) updateInfo.updateSizeMax
                updateInfoUpdateSizeMaxInt = (int) updateInfoUpdateSizeMax;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindUpdateText(this.updateMessageTv, updateInfo);
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // For example, with an old max of 100 and a new max of 500 and progress of 300,
            // setting progress first would clamp it to 100.
            this.updateProgressPb.setMax(updateInfoUpdateSizeMaxInt);
            this.updateProgressPb.setProgress(updateInfoUpdateSizeCurrInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateProgressTv, updateInfoUpdateSizePer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): updateInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
