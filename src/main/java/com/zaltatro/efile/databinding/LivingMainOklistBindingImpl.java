/*
 * Drives living_main_oklist from its variables through one dirty-flag word. The setters for the
 * six show flags, the two titles and the selected date each store the value, set their own bit
 * from 0x1 to 0x100, notify the property and request a rebind; invalidateAll sets only 0x200.
 * executeBindings snapshots and clears the word, then tests each of its nine views against a mask
 * made of that view's own bit plus 0x200. A full invalidation therefore refreshes all nine views,
 * while a single setter refreshes exactly one.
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
 * Binds living_main_oklist: the isShow* flags show the columns, the titles and the selected EPG
 * date are shown as text. The adapters, the click handler, epgAllList, epgSelectProgram and
 * isPhone are stored only.
 */
public class LivingMainOklistBindingImpl extends LivingMainOklistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four list views are found by id into slots 10 to 13; slots 0 to 9 are found through
        // the layout, and only views from those slots have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.category_listview, 10);
        sViewsWithIds.put(R.id.channel_listview, 11);
        sViewsWithIds.put(R.id.epgdate_listview, 12);
        sViewsWithIds.put(R.id.epgtime_listview, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LivingMainOklistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen views handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LivingMainOklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: categoryIcon is
        // slot 2 but the first view argument, and searchRala is slot 3 but the last. Swapping two
        // slots of the same type compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ListView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ListView) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ListView) bindings[12]
            , (android.widget.ListView) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.categoryIcon.setTag(null);
        this.categoryRala.setTag(null);
        this.channelRala.setTag(null);
        this.channelTitle.setTag(null);
        this.epgDate.setTag(null);
        this.epgNoDate.setTag(null);
        this.epgRala.setTag(null);
        this.epgTimeTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchRala.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask tested in executeBindings, so after construction the
                // first pass writes all nine views, with unset flags hiding their views.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including the 0x200 left by the constructor before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one its setter passes to notifyPropertyChanged, where that setter
        // notifies at all. Unknown ids return false, and a value of the wrong type fails at its
        // cast.
        if (7 == variableId) {
            setCategoryAdapter((com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter) variable);
        }
        else if (9 == variableId) {
            setChannelAdapter((com.zaltatro.efile.adapter.live.LivingMainChannelAdapter) variable);
        }
        else if (15 == variableId) {
            setCurrChannelListTitle((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setCurrEpgTimeListTitle((java.lang.String) variable);
        }
        else if (48 == variableId) {
            setEpgAllList((java.util.List) variable);
        }
        else if (50 == variableId) {
            setEpgDateAdapter((com.zaltatro.efile.adapter.epg.LivingMainEpgDateAdapter) variable);
        }
        else if (54 == variableId) {
            setEpgSelectDate((java.lang.String) variable);
        }
        else if (55 == variableId) {
            setEpgSelectProgram((com.zaltatro.efile.data.productJsonData.Program) variable);
        }
        else if (56 == variableId) {
            setEpgTimeAdapter((com.zaltatro.efile.adapter.epg.LivingMainEpgTimeAdapter) variable);
        }
        else if (85 == variableId) {
            setIsPhone((java.lang.Boolean) variable);
        }
        else if (89 == variableId) {
            setIsShowCategoryIcon((java.lang.Boolean) variable);
        }
        else if (90 == variableId) {
            setIsShowCategoryList((java.lang.Boolean) variable);
        }
        else if (91 == variableId) {
            setIsShowChannelList((java.lang.Boolean) variable);
        }
        else if (95 == variableId) {
            setIsShowEpgList((java.lang.Boolean) variable);
        }
        else if (96 == variableId) {
            setIsShowEpgNoDate((java.lang.Boolean) variable);
        }
        else if (114 == variableId) {
            setIsShowSearchView((java.lang.Boolean) variable);
        }
        else if (149 == variableId) {
            setOkListClick((com.zaltatro.efile.activity.livingmain.LivingMainOkListClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets no dirty bit and sends no notification or rebind, so a change here is seen only through
     * getCategoryAdapter and updates no view; the other store-only setters behave the same.
     */
    public void setCategoryAdapter(@Nullable com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter CategoryAdapter) {
        this.mCategoryAdapter = CategoryAdapter;
    }
    public void setChannelAdapter(@Nullable com.zaltatro.efile.adapter.live.LivingMainChannelAdapter ChannelAdapter) {
        this.mChannelAdapter = ChannelAdapter;
    }
    /**
     * Bit 0x1 passes only the 0x201 mask, so this refreshes channelTitle alone on the next pass.
     */
    public void setCurrChannelListTitle(@Nullable java.lang.String CurrChannelListTitle) {
        this.mCurrChannelListTitle = CurrChannelListTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setCurrEpgTimeListTitle(@Nullable java.lang.String CurrEpgTimeListTitle) {
        this.mCurrEpgTimeListTitle = CurrEpgTimeListTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setEpgAllList(@Nullable java.util.List EpgAllList) {
        this.mEpgAllList = EpgAllList;
    }
    public void setEpgDateAdapter(@Nullable com.zaltatro.efile.adapter.epg.LivingMainEpgDateAdapter EpgDateAdapter) {
        this.mEpgDateAdapter = EpgDateAdapter;
    }
    public void setEpgSelectDate(@Nullable java.lang.String EpgSelectDate) {
        this.mEpgSelectDate = EpgSelectDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setEpgSelectProgram(@Nullable com.zaltatro.efile.data.productJsonData.Program EpgSelectProgram) {
        this.mEpgSelectProgram = EpgSelectProgram;
    }
    public void setEpgTimeAdapter(@Nullable com.zaltatro.efile.adapter.epg.LivingMainEpgTimeAdapter EpgTimeAdapter) {
        this.mEpgTimeAdapter = EpgTimeAdapter;
    }
    public void setIsPhone(@Nullable java.lang.Boolean IsPhone) {
        this.mIsPhone = IsPhone;
    }
    /**
     * Example: bit 0x8 passes 0x208, which updates categoryIcon, but 0x8 & 0x210 is zero, so
     * categoryRala is left as it was.
     */
    public void setIsShowCategoryIcon(@Nullable java.lang.Boolean IsShowCategoryIcon) {
        this.mIsShowCategoryIcon = IsShowCategoryIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setIsShowCategoryList(@Nullable java.lang.Boolean IsShowCategoryList) {
        this.mIsShowCategoryList = IsShowCategoryList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public void setIsShowChannelList(@Nullable java.lang.Boolean IsShowChannelList) {
        this.mIsShowChannelList = IsShowChannelList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setIsShowEpgList(@Nullable java.lang.Boolean IsShowEpgList) {
        this.mIsShowEpgList = IsShowEpgList;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setIsShowEpgNoDate(@Nullable java.lang.Boolean IsShowEpgNoDate) {
        this.mIsShowEpgNoDate = IsShowEpgNoDate;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public void setIsShowSearchView(@Nullable java.lang.Boolean IsShowSearchView) {
        this.mIsShowSearchView = IsShowSearchView;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public void setOkListClick(@Nullable com.zaltatro.efile.activity.livingmain.LivingMainOkListClick OkListClick) {
        this.mOkListClick = OkListClick;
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
            // Snapshot and clear under the lock; a setter that runs during the pass ORs its bit
            // into the fresh word and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every field is read whatever the bits say; only the masks below decide which views are
        // written.
        java.lang.String currChannelListTitle = mCurrChannelListTitle;
        java.lang.String currEpgTimeListTitle = mCurrEpgTimeListTitle;
        java.lang.String epgSelectDate = mEpgSelectDate;
        java.lang.Boolean isShowCategoryIcon = mIsShowCategoryIcon;
        java.lang.Boolean isShowCategoryList = mIsShowCategoryList;
        java.lang.Boolean isShowChannelList = mIsShowChannelList;
        java.lang.Boolean isShowEpgList = mIsShowEpgList;
        java.lang.Boolean isShowEpgNoDate = mIsShowEpgNoDate;
        java.lang.Boolean isShowSearchView = mIsShowSearchView;
        if ((dirtyFlags & 0x210L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag gives GONE, which also
            // removes the view from layout, rather than INVISIBLE.
            this.categoryRala.setVisibility(safeUnbox(isShowCategoryList) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.categoryIcon.setVisibility(safeUnbox(isShowCategoryIcon) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // 0x300 is isShowSearchView's bit 0x100 plus the invalidate bit 0x200.
        if ((dirtyFlags & 0x300L) != 0) {
            this.searchRala.setVisibility(safeUnbox(isShowSearchView) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.channelRala.setVisibility(safeUnbox(isShowChannelList) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelTitle, currChannelListTitle);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.epgRala.setVisibility(safeUnbox(isShowEpgList) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // Bit 0x4 from setEpgSelectDate passes only this mask, so a date change touches
            // epgDate alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgDate, epgSelectDate);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgTimeTitle, currEpgTimeListTitle);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.epgNoDate.setVisibility(safeUnbox(isShowEpgNoDate) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currChannelListTitle
        flag 1 (0x2L): currEpgTimeListTitle
        flag 2 (0x4L): epgSelectDate
        flag 3 (0x8L): isShowCategoryIcon
        flag 4 (0x10L): isShowCategoryList
        flag 5 (0x20L): isShowChannelList
        flag 6 (0x40L): isShowEpgList
        flag 7 (0x80L): isShowEpgNoDate
        flag 8 (0x100L): isShowSearchView
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
