/*
 * Turns the three variables into text and visibility on two TextViews. Each setter stores its
 * value, sets one dirty bit, notifies the same id that setVariable accepts and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and touches only the views whose
 * own bit, or the invalidate-all bit 0x8, is set. setVariable lets callers set these variables by
 * id and returns false for any other id.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds living_main_channelnumber: the number (index + 1) and name of currProgram; isShowIndex
 * shows the number, isShowIndexAndName the name.
 */
public class LivingMainChannelnumberBindingImpl extends LivingMainChannelnumberBinding  {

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

    public LivingMainChannelnumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 is the root RelativeLayout, 1 is channelNumber and 2 is
        // channelName, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LivingMainChannelnumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings found these views through their tags; now that the binding holds them, the
        // tags are cleared.
        this.channelName.setTag(null);
        this.channelNumber.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no variable, and every mask in executeBindings includes it, so
                // this one bit refreshes all views.
                mDirtyFlags = 0x8L;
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
        // Each id here is the same one its setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (34 == variableId) {
            setCurrProgram((com.zaltatro.efile.data.productJsonData.Program) variable);
        }
        else if (97 == variableId) {
            setIsShowIndex((java.lang.Boolean) variable);
        }
        else if (98 == variableId) {
            setIsShowIndexAndName((java.lang.Boolean) variable);
        }
        else {
            // The false return tells the caller that nothing was set.
            variableSet = false;
        }
        return variableSet;
    }

    public void setCurrProgram(@Nullable com.zaltatro.efile.data.productJsonData.Program CurrProgram) {
        this.mCurrProgram = CurrProgram;
        synchronized(this) {
            // ORing keeps the bits of other setters whose changes have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setIsShowIndex(@Nullable java.lang.Boolean IsShowIndex) {
        this.mIsShowIndex = IsShowIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    public void setIsShowIndexAndName(@Nullable java.lang.Boolean IsShowIndexAndName) {
        this.mIsShowIndexAndName = IsShowIndexAndName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock: a setter that runs during the rest of this pass sets
            // its bit again after the clear, so its change is caught on the next pass.
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.productJsonData.Program currProgram = mCurrProgram;
        java.lang.Boolean isShowIndex = mIsShowIndex;
        java.lang.Boolean isShowIndexAndName = mIsShowIndexAndName;
        // 0x9 = currProgram 0x1 | invalidate 0x8. A null program sets both texts to null.
        if ((dirtyFlags & 0x9L) != 0) {
            java.lang.String currProgramNumber = null;
            java.lang.String currProgramName = null;
            if (currProgram != null) {
                // One-based number: getIndexNative() 0 gives "1", and 4 gives "5".
                currProgramNumber = java.lang.String.valueOf(currProgram.getIndexNative() + 1);
                currProgramName = currProgram.getProgramName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNumber, currProgramNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, currProgramName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset isShowIndex hides the number
            // with GONE, keeping no space for it.
            this.channelNumber.setVisibility(safeUnbox(isShowIndex) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.channelName.setVisibility(safeUnbox(isShowIndexAndName) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currProgram
        flag 1 (0x2L): isShowIndex
        flag 2 (0x4L): isShowIndexAndName
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
