/*
 * Concrete binding for live_epgtime_item that fills the time and title TextViews from one EpgData.
 * setCurrEpgData, called directly or through setVariable, registers the object in observable slot
 * 0, sets flag 0x1 and requests a rebind. A whole-object change reported by that object sets the
 * same flag through onFieldChange. executeBindings then takes and clears the flags under the lock
 * and writes both texts when flag 0x1 or the invalidateAll flag 0x2 is set.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.data.epg.EpgData;

public class LiveEpgtimeItemBindingImpl extends LiveEpgtimeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LiveEpgtimeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at index 0 and the two labels at 1 and 2, located by the tags
        // mapBindings reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiveEpgtimeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEpgtime.setTag(null);
        this.tvEpgtitle.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is accepted, the same id setCurrEpgData passes to notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (19 == variableId) {
            setCurrEpgData((EpgData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrEpgData(@Nullable EpgData CurrEpgData) {
        // Registering first swaps the listener off the previous object, so an EpgData that is no
        // longer bound stops marking this row dirty; a null argument only removes the old
        // listener.
        updateRegistration(0, CurrEpgData);
        this.mCurrEpgData = CurrEpgData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrEpgData((EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrEpgData(EpgData CurrEpgData, int fieldId) {
        // fieldId 0 signals that every property may have changed; a change reported for a single
        // property id returns false and marks nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EpgData currEpgData = mCurrEpgData;
        java.lang.String currEpgDataTimeStartJavaLangStringCurrEpgDataTimeEnd = null;
        java.lang.String currEpgDataTitle = null;

        // Mask 0x3 covers both flags. For example, after setCurrEpgData the flags are 0x1, 0x1 &
        // 0x3 = 1, and both labels are rewritten. With currEpgData null, both strings stay null
        // and both labels are cleared. A start of 20:00 and an end of 21:00 give 20:00-21:00.
        if ((dirtyFlags & 0x3L) != 0) {

                if (currEpgData != null) {
                    // read currEpgData.time_start + "-" + currEpgData.time_end
                    currEpgDataTimeStartJavaLangStringCurrEpgDataTimeEnd = currEpgData.getTime_start() + "-" + currEpgData.getTime_end();
                    // read currEpgData.title
                    currEpgDataTitle = currEpgData.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvEpgtime, currEpgDataTimeStartJavaLangStringCurrEpgDataTimeEnd);
            TextViewBindingAdapter.setText(this.tvEpgtitle, currEpgDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currEpgData
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
