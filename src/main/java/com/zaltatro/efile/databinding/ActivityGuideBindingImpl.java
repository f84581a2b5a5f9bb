/*
 * Turns the two url variables into playback. Each setter stores its string, raises its own dirty
 * flag and schedules a pass. executeBindings then gives the current string to the helper for the
 * matching view. Flag 0x4 stands for a full invalidate, so the first pass after construction
 * pushes both values, which may be null.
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
 * Binds activity_guide: urlPlayIjk is played in ijkvideoview and urlPlay in videoView.
 */
public class ActivityGuideBindingImpl extends ActivityGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 are the id'd views. Slots 1 and 2 are the two video views that carry
        // expressions, and mapBindings finds them by layout tag; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_guide, 3);
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.rl_welcom, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's order: 1 is ijkvideoview, 4 is ll, 5 is
        // rlWelcom, 2 is videoView and 3 is vpGuide.
        super(bindingComponent, root, 0
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.VideoView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The root and the two tagged video views have their tags cleared once they are mapped.
        this.ijkvideoview.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any single-variable flags without losing anything, because
                // both masks in executeBindings include 0x4.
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
        // 179 and 180 are the ids the setters pass to notifyPropertyChanged. Any other id returns
        // false to show the value was not applied.
        if (179 == variableId) {
            setUrlPlay((java.lang.String) variable);
        }
        else if (180 == variableId) {
            setUrlPlayIjk((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before its flag is raised, so the pass that the flag triggers reads the
     * new string. Observers are notified after that.
     */
    public void setUrlPlay(@Nullable java.lang.String UrlPlay) {
        this.mUrlPlay = UrlPlay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    public void setUrlPlayIjk(@Nullable java.lang.String UrlPlayIjk) {
        this.mUrlPlayIjk = UrlPlayIjk;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(180);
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
            // The flags are snapshotted and cleared under the lock, so a setter that runs during
            // the pass raises a fresh flag and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String urlPlay = mUrlPlay;
        java.lang.String urlPlayIjk = mUrlPlayIjk;
        // The 0x6 mask covers urlPlayIjk's 0x2 and the full flag 0x4. After only setUrlPlay the
        // flags are 0x1, and 0x1 & 0x6 is 0, so the ijk player is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.playIjkUrl(this.ijkvideoview, urlPlayIjk);
        }
        // The 0x5 mask covers urlPlay's 0x1 and the full flag 0x4. After invalidateAll the flags
        // are 0x4, and 0x4 & 0x5 is non-zero, so videoView is given urlPlay even when it is null.
        if ((dirtyFlags & 0x5L) != 0) {
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.playVideoUrl(this.videoView, urlPlay);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): urlPlay
        flag 1 (0x2L): urlPlayIjk
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
