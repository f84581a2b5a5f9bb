/*
 * Maps activity_live_main's four views and drives the player from currHomeProgram. invalidateAll
 * sets bit 0x2 and setCurrHomeProgram sets bit 0x1. executeBindings clears both under the lock
 * and, if either was set, hands the current programme to DateBindingProgramUtil for the player and
 * its error image. The other four setters set no bit, so changing only them reaches no view.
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
 * Binds activity_live_main. Setting currHomeProgram (again) plays it in the player and shows its
 * background on error; the lists, the category and epgInfo are stored only.
 */
public class ActivityLiveMainBindingImpl extends ActivityLiveMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_rec has an id but no expression, so it is placed by id in slot 3; the player and its
        // image in slots 1 and 2 are found through their binding tags.
        sViewsWithIds.put(R.id.tv_rec, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityLiveMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root, 1 the player, 2 the error image, 3 tv_rec.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLiveMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.homeLivIjkPlayer.setTag(null);
        this.homeLivIjkPlayerIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-pass bit 0x2 is set, replacing the all-ones start value;
                // executeBindings tests 0x3, so this still rebinds the player.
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
        // Ids 25, 27, 52, 67 and 71 go to the five setters; any other id returns false and the
        // value is ignored.
        if (25 == variableId) {
            setCurrHomeCategory((com.zaltatro.efile.data.live.Category) variable);
        }
        else if (27 == variableId) {
            setCurrHomeProgram((com.zaltatro.efile.data.live.Live) variable);
        }
        else if (52 == variableId) {
            setEpgInfo((com.zaltatro.efile.data.epg.EpgInfo) variable);
        }
        else if (67 == variableId) {
            setHomeCateList((java.util.List) variable);
        }
        else if (71 == variableId) {
            setHomeProgramList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A plain store with no dirty bit, no notification and no rebind; setEpgInfo and the two list
     * setters below behave the same.
     */
    public void setCurrHomeCategory(@Nullable com.zaltatro.efile.data.live.Category CurrHomeCategory) {
        this.mCurrHomeCategory = CurrHomeCategory;
    }
    public void setCurrHomeProgram(@Nullable com.zaltatro.efile.data.live.Live CurrHomeProgram) {
        // The field is written before the bit is set, so the pass the bit triggers reads the new
        // programme.
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            // ORed so a pending 0x2 is kept. Setting the same programme again still sets the bit,
            // so the player is bound to it once more.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setEpgInfo(@Nullable com.zaltatro.efile.data.epg.EpgInfo EpgInfo) {
        this.mEpgInfo = EpgInfo;
    }
    public void setHomeCateList(@Nullable java.util.List HomeCateList) {
        this.mHomeCateList = HomeCateList;
    }
    public void setHomeProgramList(@Nullable java.util.List HomeProgramList) {
        this.mHomeProgramList = HomeProgramList;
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
            // Taken and cleared under the lock; a bit set after this point leads to another pass.
            mDirtyFlags = 0;
        }
        com.zaltatro.efile.data.live.Live currHomeProgram = mCurrHomeProgram;
        // Worked example: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the player
        // is bound even with no programme set. After only setCurrHomeProgram they are 0x1 and the
        // test passes too. After a pass they are 0 and nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomePlayer(this.homeLivIjkPlayer, currHomeProgram);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveErrorImage(this.homeLivIjkPlayerIv, currHomeProgram);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currHomeProgram
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
