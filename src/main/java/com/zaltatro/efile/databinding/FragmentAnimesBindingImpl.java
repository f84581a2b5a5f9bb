/*
 * Implements the fragment_animes binding by mapping 12 view slots and redrawing the banner,
 * loading indicator, title and three text views from mReclist and mCurListIndex. Only setReclist
 * (bit 0x80) and setCurListIndex (bit 0x8) set dirty bits and request a rebind. invalidateAll sets
 * the full-refresh bit 0x100. executeBindings picks the work to do from those bits: a reclist
 * change redraws everything, while an index change redraws only the four text views. The other
 * variables are stored for their getters but are not read when binding.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

public class FragmentAnimesBindingImpl extends FragmentAnimesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id go into slots 7–11. Slots 0–6 are the tagged views (the root, banner,
        // title, three texts and progress bar).
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.bt_play, 8);
        sViewsWithIds.put(R.id.bt_play_trailer, 9);
        sViewsWithIds.put(R.id.bt_see_all, 10);
        sViewsWithIds.put(R.id.rec_listview, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentAnimesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAnimesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, so onFieldChange never gets
        // work to do.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on every tagged view once it is mapped, so none of them keeps its
        // layout binding tag.
        this.layoutBanner.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.pbLoading.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit, included in both the 0x188 and 0x180 masks.
                mDirtyFlags = 0x100L;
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
        // Dispatches by variable id. An id not in the chain returns false and leaves every field
        // unchanged.
        if (154 == variableId) {
            setRecCate1((com.zaltatro.efile.data.recomend.RecCate) variable);
        }
        else if (156 == variableId) {
            setRecCate3((com.zaltatro.efile.data.recomend.RecCate) variable);
        }
        else if (110 == variableId) {
            setIsShowPlayTrailer((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setCurListIndex((java.lang.Integer) variable);
        }
        else if (155 == variableId) {
            setRecCate2((com.zaltatro.efile.data.recomend.RecCate) variable);
        }
        else if (157 == variableId) {
            setRecCatelist((java.util.List) variable);
        }
        else if (152 == variableId) {
            setPlayTrailerPath((java.lang.String) variable);
        }
        else if (158 == variableId) {
            setReclist((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecCate1(@Nullable com.zaltatro.efile.data.recomend.RecCate RecCate1) {
        // Stores the value only: no dirty bit and no rebind, and executeBindings never reads
        // mRecCate1. The same holds for recCate2, recCate3, isShowPlayTrailer, recCatelist and
        // playTrailerPath.
        this.mRecCate1 = RecCate1;
    }

    public void setRecCate3(@Nullable com.zaltatro.efile.data.recomend.RecCate RecCate3) {
        this.mRecCate3 = RecCate3;
    }

    public void setIsShowPlayTrailer(@Nullable java.lang.Boolean IsShowPlayTrailer) {
        this.mIsShowPlayTrailer = IsShowPlayTrailer;
    }

    public void setCurListIndex(@Nullable java.lang.Integer CurListIndex) {
        this.mCurListIndex = CurListIndex;
        synchronized(this) {
            // Bit 0x8 falls inside the 0x188 mask only, so an index change redraws the four text
            // views but leaves the banner and progress bar untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setRecCate2(@Nullable com.zaltatro.efile.data.recomend.RecCate RecCate2) {
        this.mRecCate2 = RecCate2;
    }

    public void setRecCatelist(@Nullable java.util.List RecCatelist) {
        this.mRecCatelist = RecCatelist;
    }

    public void setPlayTrailerPath(@Nullable java.lang.String PlayTrailerPath) {
        this.mPlayTrailerPath = PlayTrailerPath;
    }

    public void setReclist(@Nullable java.util.List Reclist) {
        this.mReclist = Reclist;
        synchronized(this) {
            // Bit 0x80 falls inside both the 0x188 and 0x180 masks, so a new list redraws every
            // bound view.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as observable, so there are no field changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so that the whole pass uses one consistent pair of
        // values.
        java.lang.Integer curListIndex = mCurListIndex;
        java.util.List reclist = mReclist;

        int androidxDatabindingViewDataBindingSafeUnboxCurListIndex = 0;
        int reclistVISIBLEGONE = 0;

        // 0x188 = full refresh 0x100 + reclist 0x80 + curListIndex 0x8.
        if ((dirtyFlags & 0x188L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(curListIndex)
                androidxDatabindingViewDataBindingSafeUnboxCurListIndex = androidx.databinding.ViewDataBinding.safeUnbox(curListIndex);


            // 0x180 = full refresh or reclist. Only these cases recompute the progress bar
            // visibility.
            if ((dirtyFlags & 0x180L) != 0) {
                    // read reclist == null
                    boolean reclistNull = (reclist) == (null);
                if((dirtyFlags & 0x180L) != 0) {
                    if(reclistNull) {
                            // Records which branch of the reclist null check was taken, using bits
                            // 0x400 and 0x200.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read reclist == null ? View.VISIBLE : View.GONE
                    reclistVISIBLEGONE = ((reclistNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The banner is refilled from reclist with the constant 4 as its third argument, only
            // on a list change or a full refresh.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.setBannerResource(this.layoutBanner, reclist, 4);
            this.pbLoading.setVisibility(reclistVISIBLEGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The three text views and the title share the same list and index, and differ only in
            // the last argument (1, 2, 3 for the text views and 0 for the title).
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.mboundView3, reclist, androidxDatabindingViewDataBindingSafeUnboxCurListIndex, 1);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.mboundView4, reclist, androidxDatabindingViewDataBindingSafeUnboxCurListIndex, 2);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.mboundView5, reclist, androidxDatabindingViewDataBindingSafeUnboxCurListIndex, 3);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.title, reclist, androidxDatabindingViewDataBindingSafeUnboxCurListIndex, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recCate1
        flag 1 (0x2L): recCate3
        flag 2 (0x4L): isShowPlayTrailer
        flag 3 (0x8L): curListIndex
        flag 4 (0x10L): recCate2
        flag 5 (0x20L): recCatelist
        flag 6 (0x40L): playTrailerPath
        flag 7 (0x80L): reclist
        flag 8 (0x100L): null
        flag 9 (0x200L): null
        flag 10 (0x400L): null
    flag mapping end*/
}
