/*
 * Pushes the bound variables of living_main_inforbar into its TextViews and SeekBar. Each setter
 * stores a value, ORs in its own dirty bit, notifies the id that setVariable maps to it and
 * requests a rebind. executeBindings copies and clears the bits under the lock. It then updates
 * each group of views only when one of that group's input bits, or the invalidate-all bit 0x20, is
 * set.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds living_main_inforbar: number and name of currProgram, currDate, and the seek bar (max,
 * progress and text). inforBarClick is stored only.
 */
public class LivingMainInforbarBindingImpl extends LivingMainInforbarBinding  {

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
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LivingMainInforbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: 0 is the root RelativeLayout, 1 inforbarNumber, 2 inforbarName, 3
        // inforbarDate, 4 inforbarSeekbar and 5 inforbarSeekText. The super call below reorders
        // them into the base constructor's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LivingMainInforbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.SeekBar) bindings[4]
            );
        // These views were found through their tags by mapBindings; with the binding made, the
        // tags are cleared.
        this.inforbarDate.setTag(null);
        this.inforbarName.setTag(null);
        this.inforbarNumber.setTag(null);
        this.inforbarSeekText.setTag(null);
        this.inforbarSeekbar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 belongs to no variable, and every mask in executeBindings includes it, so
                // after construction or a call here each view is rebound once.
                mDirtyFlags = 0x20L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged, so setting by id and
        // calling the setter directly behave alike.
        boolean variableSet = true;
        if (16 == variableId) {
            setCurrDate((java.lang.String) variable);
        }
        else if (34 == variableId) {
            setCurrProgram((com.zaltatro.efile.data.productJsonData.Program) variable);
        }
        else if (73 == variableId) {
            setInforBarClick((com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick) variable);
        }
        else if (162 == variableId) {
            setSeekBarCurrValue((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setSeekBarMaxValue((java.lang.Integer) variable);
        }
        else if (164 == variableId) {
            setSeekBarText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCurrDate(@Nullable java.lang.String CurrDate) {
        this.mCurrDate = CurrDate;
        synchronized(this) {
            // OR in the bit: earlier changes that are not yet bound must keep their bits until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setCurrProgram(@Nullable com.zaltatro.efile.data.productJsonData.Program CurrProgram) {
        this.mCurrProgram = CurrProgram;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setInforBarClick(@Nullable com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick InforBarClick) {
        this.mInforBarClick = InforBarClick;
    }
    public void setSeekBarCurrValue(@Nullable java.lang.Integer SeekBarCurrValue) {
        this.mSeekBarCurrValue = SeekBarCurrValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    public void setSeekBarMaxValue(@Nullable java.lang.Integer SeekBarMaxValue) {
        this.mSeekBarMaxValue = SeekBarMaxValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    public void setSeekBarText(@Nullable java.lang.String SeekBarText) {
        this.mSeekBarText = SeekBarText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered because the field count is 0, so there is never a
        // field change to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared in one locked step; a setter that runs after this sets
            // its bit again, so its change is caught by the next pass instead of lost.
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released; a value written in the meantime may be shown
        // now and again on the next pass.
        java.lang.String currDate = mCurrDate;
        com.zaltatro.efile.data.productJsonData.Program currProgram = mCurrProgram;
        java.lang.Integer seekBarCurrValue = mSeekBarCurrValue;
        java.lang.Integer seekBarMaxValue = mSeekBarMaxValue;
        java.lang.String seekBarText = mSeekBarText;
        // 0x22 = currProgram 0x2 | invalidate 0x20; a change to the date alone (0x1) leaves number
        // and name untouched.
        if ((dirtyFlags & 0x22L) != 0) {
            java.lang.String currProgramNumber = null;
            java.lang.String currProgramName = null;
            if (currProgram != null) {
                // One-based: index 0 shows "1" and index 9 shows "10". A null program sets both
                // texts to null.
                currProgramNumber = java.lang.String.valueOf(currProgram.getIndexNative() + 1);
                currProgramName = currProgram.getProgramName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inforbarNumber, currProgramNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inforbarName, currProgramName);
        }
        // 0x21 = currDate 0x1 | invalidate 0x20.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inforbarDate, currDate);
        }
        // 0x2c = progress 0x4 | max 0x8 | invalidate 0x20, so changing either value re-sends both.
        // safeUnbox maps null to 0, so with max 100 and progress null the bar shows 0.
        if ((dirtyFlags & 0x2cL) != 0) {
            // Max first: the bar clamps progress to its max.
            this.inforbarSeekbar.setMax(safeUnbox(seekBarMaxValue));
            this.inforbarSeekbar.setProgress(safeUnbox(seekBarCurrValue));
        }
        // 0x30 = seekBarText 0x10 | invalidate 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inforbarSeekText, seekBarText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currDate
        flag 1 (0x2L): currProgram
        flag 2 (0x4L): seekBarCurrValue
        flag 3 (0x8L): seekBarMaxValue
        flag 4 (0x10L): seekBarText
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
