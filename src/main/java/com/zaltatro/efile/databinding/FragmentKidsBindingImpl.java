/*
 * Binds a layout whose root is a RelativeLayout holding a banner, a progress bar, two buttons, a
 * scroll view and a list container, and pushes a recommendation list into the banner and into the
 * progress bar's visibility. Setters and invalidateAll record change bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views they select. Only setReclist and invalidateAll set bits here, and
 * executeBindings reads only mReclist, so the other stored values never change what is shown.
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

public class FragmentKidsBindingImpl extends FragmentKidsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3 to 6 of the bindings array; slots 0 to 2 are the root, banner and
        // progress bar, the views this class writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.bt_play, 4);
        sViewsWithIds.put(R.id.bt_see_all, 5);
        sViewsWithIds.put(R.id.rec_listview, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentKidsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6. The private constructor casts each slot to its view
        // type, so a layout whose views have other types fails here with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentKidsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ScrollView) bindings[3]
            );
        // Each bound view's tag is cleared once it is held in a field, and the root then gets the
        // binding's own tag through setRootTag.
        this.layoutBanner.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbLoading.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value with 0x20 and schedules the first pass,
        // which shows the progress bar because mReclist is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and lies inside the 0x30 mask in executeBindings,
                // so a refresh reapplies the banner and progress bar even if no list was ever set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A listed id goes to its setter, an unlisted id returns false, and a value of the wrong
        // type for a listed id throws ClassCastException from the cast.
        if (10 == variableId) {
            setCurListIndex((Integer) variable);
        }
        else if (154 == variableId) {
            setRecCate1((RecCate) variable);
        }
        else if (155 == variableId) {
            setRecCate2((RecCate) variable);
        }
        else if (156 == variableId) {
            setRecCate3((RecCate) variable);
        }
        else if (158 == variableId) {
            setReclist((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: no dirty bit and no rebind request, and executeBindings never reads
     * it. The three RecCate setters below behave the same way.
     */
    public void setCurListIndex(@Nullable Integer CurListIndex) {
        this.mCurListIndex = CurListIndex;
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
    public void setReclist(@Nullable List Reclist) {
        this.mReclist = Reclist;
        synchronized(this) {
            // 0x10 marks the list as changed. The OR keeps bits already waiting from other calls,
            // so a single pass can cover them all.
            mDirtyFlags |= 0x10L;
        }
        // 158 is the same id that setVariable routes to setReclist, so property listeners learn of
        // the new list.
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field is ever tracked and
        // there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List reclist = mReclist;
        int pbLoadingVisibility = 0;
        int reclistEmptyRecAndBgImgVisibleIntGone = 0;

        // 0x30 joins the setReclist bit 0x10 and the refresh bit 0x20. For example, after
        // setReclist(list) with a non-null list, dirtyFlags is 0x10, the test passes, the null
        // check gives 0 and the progress bar becomes GONE.
        if ((dirtyFlags & 0x30L) != 0) {



                    // read reclist == null
                    reclistEmptyRecAndBgImgVisibleIntGone = ((reclist) == (null)) ? 1 : 0;
                if((dirtyFlags & 0x30L) != 0) {
                    if(reclistEmptyRecAndBgImgVisibleIntGone != 0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // progress bar stays visible until the list is set
                    pbLoadingVisibility = ((reclistEmptyRecAndBgImgVisibleIntGone != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // reclist is null on the first pass unless setReclist came first, so setBannerResource
            // can receive null. The 3 is passed through unchanged.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.setBannerResource(this.layoutBanner, reclist, 3);

            this.pbLoading.setVisibility(pbLoadingVisibility);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call narrows it to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
