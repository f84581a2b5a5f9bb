/*
 * Binds a series screen: a banner, a loading indicator, a title and four further texts, all driven
 * by a recommendation list and a current index. setReclist and setCurListIndex each set a dirty
 * bit (0x40 and 0x8) and request a rebind. The setters for the trailer flag, trailer path and the
 * three categories only store their values. executeBindings copies and clears the flags, refreshes
 * the banner and loading indicator when the list or everything bit 0x80 is set, and refreshes the
 * five texts when the list, the index or 0x80 is set.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.recomend.RecCate;
import com.youth.banner.Banner;

import java.util.List;

public class FragmentSeriesBindingImpl extends FragmentSeriesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8–12 are found by id. Slots 0–7 are the bound views, whose tags are cleared in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollview, 8);
        sViewsWithIds.put(R.id.bt_play_series, 9);
        sViewsWithIds.put(R.id.bt_play_trailer, 10);
        sViewsWithIds.put(R.id.bt_see_all, 11);
        sViewsWithIds.put(R.id.rec_listview, 12);
    }
    /**
     * All bits are set initially so the first pass refreshes every view. Bit 0x80 is the
     * everything bit used by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    /**
     * These texts have no id and are reachable only through these private fields.
     */
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;

    public FragmentSeriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots cover indices 0–12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSeriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[9]
            , (Button) bindings[10]
            , (Button) bindings[11]
            , (Banner) bindings[1]
            , (ProgressBar) bindings[7]
            , (LinearLayout) bindings[12]
            , (ScrollView) bindings[8]
            , (TextView) bindings[2]
            );
        this.layoutBanner.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.pbLoading.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone suffices because both masks in executeBindings include it.
                mDirtyFlags = 0x80L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id routes to one setter. Only ids 10 and 158 lead to setters that mark views dirty.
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

    @Override
    public void setCurListIndex(Integer CurListIndex) {
        this.mCurListIndex = CurListIndex;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setIsShowPlayTrailer(Boolean IsShowPlayTrailer) {
        // Stores only. It sets no bit and sends no notification, and executeBindings never reads
        // this field; the same holds for the path and the three category setters below.
        this.mIsShowPlayTrailer = IsShowPlayTrailer;
    }

    @Override
    public void setPlayTrailerPath(String PlayTrailerPath) {
        this.mPlayTrailerPath = PlayTrailerPath;
    }

    @Override
    public void setRecCate1(RecCate RecCate1) {
        this.mRecCate1 = RecCate1;
    }

    @Override
    public void setRecCate2(RecCate RecCate2) {
        this.mRecCate2 = RecCate2;
    }

    @Override
    public void setRecCate3(RecCate RecCate3) {
        this.mRecCate3 = RecCate3;
    }

    @Override
    public void setReclist(List Reclist) {
        this.mReclist = Reclist;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together so changes made during the pass mark bits for the
        // next one.
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        Integer curListIndex = mCurListIndex;
        List reclist = mReclist;

        // These defaults are used when their branch does not run: index 0 and visibility 0
        // (visible).
        int curListIndexUnboxed = 0;
        int propertyVisibilityReclistIsNull8Reclist3 = 0;
        // 0xc8 combines the index bit 0x8, the list bit 0x40 and the everything bit 0x80.
        // safeUnbox turns a null index into 0.
        if ((dirtyFlags & 0xc8L) != 0) {

                // read curListIndex
                curListIndexUnboxed = ViewDataBinding.safeUnbox(curListIndex);

                // 0xc0 is the list bit plus the everything bit, so a change to the index alone
                // skips the visibility computation.
                long com64 = dirtyFlags & 0xc0L;

                if (com64 != 0) {

                        boolean reclistJavaLangObjectNull = false;
                        // read reclist == null
                        reclistJavaLangObjectNull = (reclist) == (null);
                        if (com64 != 0) {
                                if (reclistJavaLangObjectNull) {
                                        // Records the null or non-null branch on the local copy of
                                        // the flags.
                                        dirtyFlags |= 0x200L;
                                }
                                else {
                                        dirtyFlags |= 0x100L;
                                }
                        }

                        // the loading indicator stays visible until the list arrives
                        propertyVisibilityReclistIsNull8Reclist3 = ((reclistJavaLangObjectNull) ? (0) : (8));
                }
        }
        // For example, setReclist(null) sets 0x40: the banner helper receives null with argument
        // 2, and pbLoading gets 0 (visible). A non-null list gives 8 (gone).
        if ((dirtyFlags & 0xc0L) != 0)   {
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.setBannerResource(this.layoutBanner, reclist, 2);
                this.pbLoading.setVisibility(propertyVisibilityReclistIsNull8Reclist3);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                // The five texts share the list and index and differ only in the last argument: 1,
                // 2, 5, 3 and 0. After setCurListIndex(3) alone, only 0x8 is set, so this block
                // reruns with index 3 while the banner block is skipped.
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.mboundView3, reclist, curListIndexUnboxed, 1);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.mboundView4, reclist, curListIndexUnboxed, 2);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.mboundView5, reclist, curListIndexUnboxed, 5);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.mboundView6, reclist, curListIndexUnboxed, 3);
                com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeRecText(this.title, reclist, curListIndexUnboxed, 0);
        }
    }
}
