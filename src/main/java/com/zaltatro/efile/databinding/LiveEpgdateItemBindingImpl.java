/*
 * Binds one item row to an EpgData, writing its week text and date text into two TextViews. The
 * EpgData is observed through local field 0, so both setting a new object and a whole-object
 * change notification mark bit 0x1 and queue a rebind. executeBindings then reads both getters and
 * writes both texts together.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.zaltatro.efile.data.epg.EpgData;

public class LiveEpgdateItemBindingImpl extends LiveEpgdateItemBinding  {

    /**
     * Both tables are null because this layout has no includes and no id-only views. The three
     * slots come from the root and the two bound text views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView0;

    public LiveEpgdateItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The three slots are the root at 0, the date text at 1 and the week text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiveEpgdateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the EpgData, is passed in, followed by the week view from slot
        // 2 and the date view from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEpgWeek.setTag(null);
        this.tvEpgdate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. The mask 0x3 covers it together with the item bit
                // 0x1.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 20 is the variable id for currEpgDate. Any other id returns false.
        if (20 == variableId) {
            setCurrEpgDate((EpgData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrEpgDate(EpgData CurrEpgDate) {
        // Registering before storing attaches a change listener to the new object at local id 0 in
        // place of the previous one, so its notifications reach onFieldChange.
        updateRegistration(0, CurrEpgDate);
        this.mCurrEpgDate = CurrEpgDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrEpgDate((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrEpgDate(EpgData CurrEpgDate, int fieldId) {
        // Only fieldId 0 dirties the item. Notifications carrying a specific property id are
        // ignored, so the texts refresh only on a whole-object change.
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
        // The snapshot is taken and cleared under the lock, so bits set during binding carry over
        // to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.epg.EpgData currEpgDate = mCurrEpgDate;
        java.lang.String currEpgDateTime_weekJavaLangStringTvTvEpgdateAndroidStringTvCurrEpgDateTime_date = null;
        java.lang.String currEpgDateGetTime_dateTvTvEpgdateAndroidStringTvTvEpgdateCurrEpgDateGetTime_dateJavaLangStringNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, and both views receive null.
                if (currEpgDate != null) {
                    // read currEpgDate.Time_week
                    currEpgDateTime_weekJavaLangStringTvTvEpgdateAndroidStringTvCurrEpgDateTime_date = currEpgDate.getTime_week();
                    // read currEpgDate.Time_date
                    currEpgDateGetTime_dateTvTvEpgdateAndroidStringTvTvEpgdateCurrEpgDateGetTime_dateJavaLangStringNull = currEpgDate.getTime_date();
                }
        }
        // Both texts are written whenever either the item bit or the invalidate bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvEpgWeek, currEpgDateTime_weekJavaLangStringTvTvEpgdateAndroidStringTvCurrEpgDateTime_date);
            TextViewBindingAdapter.setText(this.tvEpgdate, currEpgDateGetTime_dateTvTvEpgdateAndroidStringTvTvEpgdateCurrEpgDateGetTime_dateJavaLangStringNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currEpgDate
        flag 1 (0x2L): null
    flag mapping end*/
}
