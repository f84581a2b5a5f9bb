/*
 * Binds the movie layout. A recommendation list drives the banner, the progress bar and four text
 * views, and a current index selects what those text views show. Setters record change bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings takes and clears the
 * bits and tests them against two masks, so an index change updates only the text views, while a
 * list change or full refresh also updates the banner and progress bar. Only setCurListIndex,
 * setReclist and invalidateAll set bits; the other setters store values that executeBindings never
 * reads.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.recomend.RecCate;

import java.util.List;

public class FragmentMovieBindingImpl extends FragmentMovieBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 11 are found by id. The remaining slots 0 to 6 hold the root, banner, title,
        // three text views and progress bar that this class writes to.
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.bt_play, 8);
        sViewsWithIds.put(R.id.bt_play_trailer, 9);
        sViewsWithIds.put(R.id.bt_see_all, 10);
        sViewsWithIds.put(R.id.rec_listview, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentMovieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11, and each is cast to its view type in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMovieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the parent constructor's parameter order. Swapping two slots of
        // the same type, such as the buttons at 9 and 10, would still compile but wire up the
        // wrong views.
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
        // invalidateAll narrows the all-ones start value to 0x100. The first pass then shows the
        // progress bar and binds the text views with index 0, since nothing is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies in both the 0x180 and 0x188 masks, so a full refresh reapplies every
                // bound view.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id appears once, so the order of the tests does not matter. An unlisted id returns
        // false, and a wrong value type throws ClassCastException.
        if (154 == variableId) {
            setRecCate1((RecCate) variable);
        }
        else if (156 == variableId) {
            setRecCate3((RecCate) variable);
        }
        else if (110 == variableId) {
            setIsShowPlayTrailer((Boolean) variable);
        }
        else if (10 == variableId) {
            setCurListIndex((Integer) variable);
        }
        else if (155 == variableId) {
            setRecCate2((RecCate) variable);
        }
        else if (157 == variableId) {
            setRecCatelist((List) variable);
        }
        else if (152 == variableId) {
            setPlayTrailerPath((String) variable);
        }
        else if (158 == variableId) {
            setReclist((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurListIndex(@Nullable Integer CurListIndex) {
        this.mCurListIndex = CurListIndex;
        synchronized(this) {
            // 0x8 is only in the 0x188 mask, so changing the index alone redraws the four text
            // views and leaves the banner and progress bar as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Stores the value only; no bit is set and executeBindings never reads it. The same holds for
     * the five setters after this one, up to setReclist.
     */
    public void setIsShowPlayTrailer(@Nullable Boolean IsShowPlayTrailer) {
        this.mIsShowPlayTrailer = IsShowPlayTrailer;
    }
    public void setPlayTrailerPath(@Nullable String PlayTrailerPath) {
        this.mPlayTrailerPath = PlayTrailerPath;
    }
    public void setRecCate1(@Nullable RecCate RecCate1) {
        this.mRecCate1 = RecCate1;
    }
    public void setRecCate2(@Nullable RecCate RecCate2) {
        this.mRecCate2 = RecCate2;
    }
    public void setRecCate3(@Nullable RecCate RecCate3) {
        this.mRecCate3 = RecCate3;
    }
    public void setRecCatelist(@Nullable List RecCatelist) {
        this.mRecCatelist = RecCatelist;
    }
    public void setReclist(@Nullable List Reclist) {
        this.mReclist = Reclist;
        synchronized(this) {
            // 0x80 lies in both masks, so a new list updates the banner, the progress bar and all
            // four text views.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, because the local field count is 0, so there is never a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.Integer curListIndex = null;
        java.util.List reclist = null;
        int curListIndexUnbox = 0;
        int pbLoadingVisibility = 0;
        int reclistEmptyRecAndBgImgVisibleIntGone = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read after the lock is released, so they can be newer than the bits just
        // taken. A setter landing meanwhile also sets a bit, which triggers another pass.
        curListIndex = mCurListIndex;
        reclist = mReclist;

        // safeUnbox turns a null index into 0, so before setCurListIndex runs the text views are
        // bound for index 0.
        if ((dirtyFlags & 0x188L) != 0) {
                    // read safeUnbox(curListIndex)
                    curListIndexUnbox = ViewDataBinding.safeUnbox(curListIndex);
        }

        // For example, after only setCurListIndex(2), dirtyFlags is 0x8. 0x8 & 0x180 is 0, so this
        // block and the banner update are skipped, but 0x8 & 0x188 is nonzero, so the text views
        // still rebind with index 2.
        if ((dirtyFlags & 0x180L) != 0) {



                    // read reclist == null
                    reclistEmptyRecAndBgImgVisibleIntGone = ((reclist) == (null)) ? 1 : 0;
                if((dirtyFlags & 0x180L) != 0) {
                    if(reclistEmptyRecAndBgImgVisibleIntGone != 0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // progress bar stays visible until the list is set
                    pbLoadingVisibility = ((reclistEmptyRecAndBgImgVisibleIntGone != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // reclist can be null here before setReclist runs. The 1 is passed through unchanged.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.setBannerResource(this.layoutBanner, reclist, 1);

            this.pbLoading.setVisibility(pbLoadingVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Every text view gets the same list and index plus its own position: title 0 and the
            // three other text views 1 to 3. The list comes from mReclist even when only the index
            // changed.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.mboundView3, reclist, curListIndexUnbox, 1);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.mboundView4, reclist, curListIndexUnbox, 2);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.mboundView5, reclist, curListIndexUnbox, 3);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.title, reclist, curListIndexUnbox, 0);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call narrows it to 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
