/*
 * Connects the living_main layout to its data. The constructor looks up the views once: the root
 * RelativeLayout, four included sub-bindings (channel number, OK list, info bar and loading) and
 * the ijk_player video view. Most setters store their value, raise one bit in mDirtyFlags, notify
 * property listeners and request a rebind. executeBindings later takes and clears those bits under
 * the object lock and pushes only the changed values into the includes, turning four Boolean flags
 * into VISIBLE or GONE on the include roots. Bit 35 stands for a full invalidation and is part of
 * every mask. onFieldChange maps change reports from the includes and from the two registered
 * Program values onto their own bits.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaltatro.efile.R;

/**
 * The view and variable fields this class reads and writes, such as includeChannellist and
 * mIsShowOkList, are inherited from LivingMainBinding; this class supplies the lookup, the dirty
 * tracking and the pass that applies values.
 */
public class LivingMainBindingImpl extends LivingMainBinding  {

    /**
     * Tells mapBindings which included layouts sit inside which view while it walks the inflated
     * tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 6 to match the slot count given to mapBindings: slot 0 is the root, slots 1 to 4
        // are the includes, and slot 5 is the video view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The includes belong to the view in slot 0. The three arrays are parallel, so the tag
        // living_main_oklist goes to slot 2 with layout R.layout.living_main_oklist; reordering
        // one array without the others makes the constructor cast the wrong binding.
        sIncludes.setIncludes(0,
            new String[] {"living_main_channelnumber", "living_main_oklist", "living_main_inforbar", "living_main_loading"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.living_main_channelnumber, R.layout.living_main_oklist, R.layout.living_main_inforbar, R.layout.living_main_loading});
        // Views found by resource id instead of by a binding tag; the view with id ijk_player is
        // placed in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ijk_player, 5);
    }

    /**
     * Walks the view tree once with mapBindings, which fills a 6-slot array that the private
     * constructor then unpacks.
     */
    public LivingMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices here must agree with sIncludes and sViewsWithIds. For example, slot 5 is cast
     * to IjkVideoView, so if the ijk_player view changes type in the layout, this cast throws
     * ClassCastException.
     */
    private LivingMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.zaltatro.efile.databinding.LivingMainChannelnumberBinding) bindings[1]
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[5]
            , (com.zaltatro.efile.databinding.LivingMainOklistBinding) bindings[2]
            , (com.zaltatro.efile.databinding.LivingMainInforbarBinding) bindings[3]
            , (com.zaltatro.efile.databinding.LivingMainLoadingBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Links each included binding to this one, so a rebind requested by an include is routed
        // up to this binding and is not scheduled on its own.
        setContainedBinding(this.RelativeLayoutChannelNumber);
        setContainedBinding(this.includeChannellist);
        setContainedBinding(this.includeInfobarLayout);
        setContainedBinding(this.rlLoading);
        // Clears the plain view tag on vlcPlayerParent. setRootTag on the next line stores the
        // binding under a separate keyed tag, so the two do not overwrite each other.
        this.vlcPlayerParent.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so every view gets its starting
        // values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced, not OR-ed. Bit 35 by itself matches every mask in
        // executeBindings, so any bits already set would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x800000000L;
        }
        // The includes are invalidated too, because bit 35 only controls which values this binding
        // pushes into them, not their own view updates.
        RelativeLayoutChannelNumber.invalidateAll();
        includeChannellist.invalidateAll();
        includeInfobarLayout.invalidateAll();
        rlLoading.invalidateAll();
        // Requested after the includes are marked, so the single pass that follows finds all of
        // them dirty.
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or any include still has unapplied changes.
     * The lock is held only while mDirtyFlags is read, not while the includes are queried.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (RelativeLayoutChannelNumber.hasPendingBindings()) {
            return true;
        }
        if (includeChannellist.hasPendingBindings()) {
            return true;
        }
        if (includeInfobarLayout.hasPendingBindings()) {
            return true;
        }
        if (rlLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter. A null value passes the cast and reaches
     * the setter unchanged; a value of the wrong type throws ClassCastException. Example:
     * setVariable(91, Boolean.TRUE) calls setIsShowChannelList, which raises bit 0x80, and the
     * next pass hands true to includeChannellist under mask 0x800000080.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (181 == variableId) {
                setVideoIndex((String) variable);
            }
            else if (91 == variableId) {
                setIsShowChannelList((Boolean) variable);
            }
            else if (15 == variableId) {
                setCurrChannelListTitle((String) variable);
            }
            else if (9 == variableId) {
                setChannelAdapter((com.zaltatro.efile.adapter.live.LivingMainChannelAdapter) variable);
            }
            else if (90 == variableId) {
                setIsShowCategoryList((Boolean) variable);
            }
            else if (73 == variableId) {
                setInforBarClick((com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick) variable);
            }
            else if (97 == variableId) {
                setIsShowIndex((Boolean) variable);
            }
            else if (109 == variableId) {
                setIsShowOkList((Boolean) variable);
            }
            else if (50 == variableId) {
                setEpgDateAdapter((com.zaltatro.efile.adapter.epg.LivingMainEpgDateAdapter) variable);
            }
            else if (89 == variableId) {
                setIsShowCategoryIcon((Boolean) variable);
            }
            else if (162 == variableId) {
                setSeekBarCurrValue((Integer) variable);
            }
            else if (149 == variableId) {
                setOkListClick((com.zaltatro.efile.activity.livingmain.LivingMainOkListClick) variable);
            }
            else if (85 == variableId) {
                setIsPhone((Boolean) variable);
            }
            else if (98 == variableId) {
                setIsShowIndexAndName((Boolean) variable);
            }
            else if (107 == variableId) {
                setIsShowLoading((Boolean) variable);
            }
            else if (96 == variableId) {
                setIsShowEpgNoDate((Boolean) variable);
            }
            else if (182 == variableId) {
                setVideoName((String) variable);
            }
            else if (56 == variableId) {
                setEpgTimeAdapter((com.zaltatro.efile.adapter.epg.LivingMainEpgTimeAdapter) variable);
            }
            else if (114 == variableId) {
                setIsShowSearchView((Boolean) variable);
            }
            else if (163 == variableId) {
                setSeekBarMaxValue((Integer) variable);
            }
            else if (55 == variableId) {
                setEpgSelectProgram((com.zaltatro.efile.data.productJsonData.Program) variable);
            }
            else if (99 == variableId) {
                setIsShowInforbar((Boolean) variable);
            }
            else if (128 == variableId) {
                setLoadingFlowRate((String) variable);
            }
            else if (16 == variableId) {
                setCurrDate((String) variable);
            }
            else if (95 == variableId) {
                setIsShowEpgList((Boolean) variable);
            }
            else if (164 == variableId) {
                setSeekBarText((String) variable);
            }
            else if (34 == variableId) {
                setCurrProgram((com.zaltatro.efile.data.productJsonData.Program) variable);
            }
            else if (48 == variableId) {
                setEpgAllList((java.util.List) variable);
            }
            else if (7 == variableId) {
                setCategoryAdapter((com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter) variable);
            }
            else if (24 == variableId) {
                setCurrEpgTimeListTitle((String) variable);
            }
            else if (54 == variableId) {
                setEpgSelectDate((String) variable);
            }
            else {
                // For an id not listed above, nothing is stored, and the false result tells the
                // caller the variable does not belong to this layout.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVideoIndex(@Nullable String VideoIndex) {
        this.mVideoIndex = VideoIndex;
    }
    /**
     * Pattern shared by the setters that follow. Store the field, then raise this variable's bit
     * under the lock so a concurrent executeBindings cannot lose it. Next, notify listeners with
     * the same BR id used in setVariable. Finally request a rebind, which is merged with one that
     * is already pending.
     */
    @Override
    public void setIsShowChannelList(@Nullable Boolean IsShowChannelList) {
        this.mIsShowChannelList = IsShowChannelList;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setCurrChannelListTitle(@Nullable String CurrChannelListTitle) {
        this.mCurrChannelListTitle = CurrChannelListTitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setChannelAdapter(@Nullable com.zaltatro.efile.adapter.live.LivingMainChannelAdapter ChannelAdapter) {
        this.mChannelAdapter = ChannelAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setIsShowCategoryList(@Nullable Boolean IsShowCategoryList) {
        this.mIsShowCategoryList = IsShowCategoryList;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setInforBarClick(@Nullable com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick InforBarClick) {
        this.mInforBarClick = InforBarClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setIsShowIndex(@Nullable Boolean IsShowIndex) {
        this.mIsShowIndex = IsShowIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setIsShowOkList(@Nullable Boolean IsShowOkList) {
        this.mIsShowOkList = IsShowOkList;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setEpgDateAdapter(@Nullable com.zaltatro.efile.adapter.epg.LivingMainEpgDateAdapter EpgDateAdapter) {
        this.mEpgDateAdapter = EpgDateAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setIsShowCategoryIcon(@Nullable Boolean IsShowCategoryIcon) {
        this.mIsShowCategoryIcon = IsShowCategoryIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setSeekBarCurrValue(@Nullable Integer SeekBarCurrValue) {
        this.mSeekBarCurrValue = SeekBarCurrValue;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setOkListClick(@Nullable com.zaltatro.efile.activity.livingmain.LivingMainOkListClick OkListClick) {
        this.mOkListClick = OkListClick;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setIsPhone(@Nullable Boolean IsPhone) {
        this.mIsPhone = IsPhone;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setIsShowIndexAndName(@Nullable Boolean IsShowIndexAndName) {
        this.mIsShowIndexAndName = IsShowIndexAndName;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setIsShowLoading(@Nullable Boolean IsShowLoading) {
        this.mIsShowLoading = IsShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setIsShowEpgNoDate(@Nullable Boolean IsShowEpgNoDate) {
        this.mIsShowEpgNoDate = IsShowEpgNoDate;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setVideoName(@Nullable String VideoName) {
        this.mVideoName = VideoName;
    }
    @Override
    public void setEpgTimeAdapter(@Nullable com.zaltatro.efile.adapter.epg.LivingMainEpgTimeAdapter EpgTimeAdapter) {
        this.mEpgTimeAdapter = EpgTimeAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setIsShowSearchView(@Nullable Boolean IsShowSearchView) {
        this.mIsShowSearchView = IsShowSearchView;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setSeekBarMaxValue(@Nullable Integer SeekBarMaxValue) {
        this.mSeekBarMaxValue = SeekBarMaxValue;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    /**
     * Unlike the plain setters, this one first calls updateRegistration with local id 4. That
     * moves this binding's change listener from the previous Program to the new one, or simply
     * drops it for null. Later whole-object changes on that Program arrive through onFieldChange
     * case 4 and set the same bit 0x10.
     */
    @Override
    public void setEpgSelectProgram(@Nullable com.zaltatro.efile.data.productJsonData.Program EpgSelectProgram) {
        updateRegistration(4, EpgSelectProgram);
        this.mEpgSelectProgram = EpgSelectProgram;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setIsShowInforbar(@Nullable Boolean IsShowInforbar) {
        this.mIsShowInforbar = IsShowInforbar;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setLoadingFlowRate(@Nullable String LoadingFlowRate) {
        this.mLoadingFlowRate = LoadingFlowRate;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setCurrDate(@Nullable String CurrDate) {
        this.mCurrDate = CurrDate;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsShowEpgList(@Nullable Boolean IsShowEpgList) {
        this.mIsShowEpgList = IsShowEpgList;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setSeekBarText(@Nullable String SeekBarText) {
        this.mSeekBarText = SeekBarText;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    /**
     * Works like setEpgSelectProgram but uses local id 5 and bit 0x20. The local ids of the two
     * Program setters must stay in step with the cases in onFieldChange.
     */
    @Override
    public void setCurrProgram(@Nullable com.zaltatro.efile.data.productJsonData.Program CurrProgram) {
        updateRegistration(5, CurrProgram);
        this.mCurrProgram = CurrProgram;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setEpgAllList(@Nullable java.util.List EpgAllList) {
        this.mEpgAllList = EpgAllList;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setCategoryAdapter(@Nullable com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter CategoryAdapter) {
        this.mCategoryAdapter = CategoryAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCurrEpgTimeListTitle(@Nullable String CurrEpgTimeListTitle) {
        this.mCurrEpgTimeListTitle = CurrEpgTimeListTitle;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setEpgSelectDate(@Nullable String EpgSelectDate) {
        this.mEpgSelectDate = EpgSelectDate;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * Passes the owner on to each include, so any LiveData they observe follows the same lifecycle
     * as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        RelativeLayoutChannelNumber.setLifecycleOwner(lifecycleOwner);
        includeChannellist.setLifecycleOwner(lifecycleOwner);
        includeInfobarLayout.setLifecycleOwner(lifecycleOwner);
        rlLoading.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a tracked object reports a change. localFieldId is the slot it was registered
     * under: 0 to 3 for the includes, 4 and 5 for the Programs. Returning true tells the base
     * class that the change matters and a rebind is needed; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeInfobarLayout((com.zaltatro.efile.databinding.LivingMainInforbarBinding) object, fieldId);
            case 1 :
                return onChangeRelativeLayoutChannelNumber((com.zaltatro.efile.databinding.LivingMainChannelnumberBinding) object, fieldId);
            case 2 :
                return onChangeRlLoading((com.zaltatro.efile.databinding.LivingMainLoadingBinding) object, fieldId);
            case 3 :
                return onChangeIncludeChannellist((com.zaltatro.efile.databinding.LivingMainOklistBinding) object, fieldId);
            case 4 :
                return onChangeEpgSelectProgram((com.zaltatro.efile.data.productJsonData.Program) object, fieldId);
            case 5 :
                return onChangeCurrProgram((com.zaltatro.efile.data.productJsonData.Program) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is BR._all, the id for a whole-object change; a report about one named property
     * returns false and sets nothing. Bit 0x1 appears in no mask in executeBindings, so its effect
     * is to make hasPendingBindings true and cause a pass in which the include runs its own
     * bindings.
     */
    private boolean onChangeIncludeInfobarLayout(com.zaltatro.efile.databinding.LivingMainInforbarBinding IncludeInfobarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRelativeLayoutChannelNumber(com.zaltatro.efile.databinding.LivingMainChannelnumberBinding RelativeLayoutChannelNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlLoading(com.zaltatro.efile.databinding.LivingMainLoadingBinding RlLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeChannellist(com.zaltatro.efile.databinding.LivingMainOklistBinding IncludeChannellist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shares bit 0x10 with setEpgSelectProgram, so a whole-object change on the registered Program
     * sends it to includeChannellist again through mask 0x800000010.
     */
    private boolean onChangeEpgSelectProgram(com.zaltatro.efile.data.productJsonData.Program EpgSelectProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shares bit 0x20 with setCurrProgram; the next pass hands the Program again to both the
     * channel-number and info-bar includes.
     */
    private boolean onChangeCurrProgram(com.zaltatro.efile.data.productJsonData.Program CurrProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies every pending change in one pass. Each block below runs only when its variable's bit
     * or bit 35 is in the snapshot, so unchanged values are not pushed into the includes again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them in one locked step. A setter that runs during this pass
        // raises bits in the new, empty set and gets its own later pass, instead of being cleared
        // without being seen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view written below gets the value read
        // here even if a setter changes the field while the pass runs.
        java.lang.Boolean isShowChannelList = mIsShowChannelList;
        java.lang.String currChannelListTitle = mCurrChannelListTitle;
        com.zaltatro.efile.adapter.live.LivingMainChannelAdapter channelAdapter = mChannelAdapter;
        java.lang.Boolean isShowCategoryList = mIsShowCategoryList;
        com.zaltatro.efile.activity.livingmain.LivingMainInforBarClick inforBarClick = mInforBarClick;
        java.lang.Boolean isShowIndex = mIsShowIndex;
        java.lang.Boolean isShowOkList = mIsShowOkList;
        com.zaltatro.efile.adapter.epg.LivingMainEpgDateAdapter epgDateAdapter = mEpgDateAdapter;
        java.lang.Boolean isShowCategoryIcon = mIsShowCategoryIcon;
        java.lang.Integer seekBarCurrValue = mSeekBarCurrValue;
        com.zaltatro.efile.activity.livingmain.LivingMainOkListClick okListClick = mOkListClick;
        java.lang.Boolean isPhone = mIsPhone;
        java.lang.Boolean isShowIndexAndName = mIsShowIndexAndName;
        java.lang.Boolean isShowLoading = mIsShowLoading;
        java.lang.Boolean isShowEpgNoDate = mIsShowEpgNoDate;
        com.zaltatro.efile.adapter.epg.LivingMainEpgTimeAdapter epgTimeAdapter = mEpgTimeAdapter;
        java.lang.Boolean isShowSearchView = mIsShowSearchView;
        java.lang.Integer seekBarMaxValue = mSeekBarMaxValue;
        com.zaltatro.efile.data.productJsonData.Program epgSelectProgram = mEpgSelectProgram;
        java.lang.Boolean isShowInforbar = mIsShowInforbar;
        java.lang.String loadingFlowRate = mLoadingFlowRate;
        java.lang.String currDate = mCurrDate;
        java.lang.Boolean isShowEpgList = mIsShowEpgList;
        java.lang.String seekBarText = mSeekBarText;
        com.zaltatro.efile.data.productJsonData.Program currProgram = mCurrProgram;
        java.util.List epgAllList = mEpgAllList;
        com.zaltatro.efile.adapter.live.LivingMainCategoryAdapter categoryAdapter = mCategoryAdapter;
        java.lang.String currEpgTimeListTitle = mCurrEpgTimeListTitle;
        java.lang.String epgSelectDate = mEpgSelectDate;

        // View.VISIBLE has the value 0, so a clean flag leaves its result at VISIBLE. Each result
        // is applied only under the same mask that computes it, so that default is never written
        // to a view.
        int isShowOkListViewVISIBLEViewGONE = 0;
        int isShowIndexAndNameViewVISIBLEViewGONE = 0;
        int isShowLoadingViewVISIBLEViewGONE = 0;
        int isShowInforbarViewVISIBLEViewGONE = 0;

        // a null Boolean unboxes to false, so the view is hidden
        if ((dirtyFlags & 0x800002000L) != 0) {
                boolean safeUnboxIsShowOkList = ViewDataBinding.safeUnbox(isShowOkList);
            if ((dirtyFlags & 0x800002000L) != 0) {
                if (safeUnboxIsShowOkList) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
                // Example: TRUE gives View.VISIBLE, while FALSE or null gives View.GONE, which
                // also takes the OK list out of the layout instead of only hiding it.
                isShowOkListViewVISIBLEViewGONE = ((safeUnboxIsShowOkList) ? (View.VISIBLE) : (View.GONE));
        }
        // Same conversion for the channel-number include, computed only under mask 0x800080000,
        // which is bit 19 or a full invalidation.
        if ((dirtyFlags & 0x800080000L) != 0) {
                boolean safeUnboxIsShowIndexAndName = ViewDataBinding.safeUnbox(isShowIndexAndName);
            if ((dirtyFlags & 0x800080000L) != 0) {
                if (safeUnboxIsShowIndexAndName) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
                isShowIndexAndNameViewVISIBLEViewGONE = ((safeUnboxIsShowIndexAndName) ? (View.VISIBLE) : (View.GONE));
        }
        // Conversion for the loading include, keyed to bit 20 (0x100000) together with bit 35.
        if ((dirtyFlags & 0x800100000L) != 0) {
                boolean safeUnboxIsShowLoading = ViewDataBinding.safeUnbox(isShowLoading);
            if ((dirtyFlags & 0x800100000L) != 0) {
                if (safeUnboxIsShowLoading) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
                isShowLoadingViewVISIBLEViewGONE = ((safeUnboxIsShowLoading) ? (View.VISIBLE) : (View.GONE));
        }
        // Conversion for the info bar, keyed to bit 26 (0x4000000) together with bit 35.
        if ((dirtyFlags & 0x804000000L) != 0) {
                boolean safeUnboxIsShowInforbar = ViewDataBinding.safeUnbox(isShowInforbar);
            if ((dirtyFlags & 0x804000000L) != 0) {
                if (safeUnboxIsShowInforbar) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
                isShowInforbarViewVISIBLEViewGONE = ((safeUnboxIsShowInforbar) ? (View.VISIBLE) : (View.GONE));
        }
        // The channel-number include gets two things under this mask: its root is shown or hidden
        // here, and the raw Boolean, possibly null, is passed down to its own bindings.
        if ((dirtyFlags & 0x800080000L) != 0) {

            this.RelativeLayoutChannelNumber.getRoot().setVisibility(isShowIndexAndNameViewVISIBLEViewGONE);
            this.RelativeLayoutChannelNumber.setIsShowIndexAndName(isShowIndexAndName);
        }
        // A single currProgram change, from the setter or from onFieldChange case 5, updates two
        // includes at once.
        if ((dirtyFlags & 0x800000020L) != 0) {

            this.RelativeLayoutChannelNumber.setCurrProgram(currProgram);
            this.includeInfobarLayout.setCurrProgram(currProgram);
        }
        if ((dirtyFlags & 0x800001000L) != 0) {

            this.RelativeLayoutChannelNumber.setIsShowIndex(isShowIndex);
        }
        // Uses the same mask as the block that computed the visibility, so the value applied here
        // is always the one computed in this pass.
        if ((dirtyFlags & 0x800002000L) != 0) {

            this.includeChannellist.getRoot().setVisibility(isShowOkListViewVISIBLEViewGONE);
        }
        // The masks for bits 32 to 34 read 0x900000000, 0xa00000000 and 0xc00000000. Each is bit
        // 35 (0x800000000) plus 0x100000000, 0x200000000 or 0x400000000 respectively.
        if ((dirtyFlags & 0x900000000L) != 0) {

            this.includeChannellist.setCategoryAdapter(categoryAdapter);
        }
        if ((dirtyFlags & 0x800000200L) != 0) {

            this.includeChannellist.setChannelAdapter(channelAdapter);
        }
        if ((dirtyFlags & 0x800000100L) != 0) {

            this.includeChannellist.setCurrChannelListTitle(currChannelListTitle);
        }
        if ((dirtyFlags & 0xa00000000L) != 0) {

            this.includeChannellist.setCurrEpgTimeListTitle(currEpgTimeListTitle);
        }
        if ((dirtyFlags & 0x880000000L) != 0) {

            this.includeChannellist.setEpgAllList(epgAllList);
        }
        if ((dirtyFlags & 0x800004000L) != 0) {

            this.includeChannellist.setEpgDateAdapter(epgDateAdapter);
        }
        if ((dirtyFlags & 0xc00000000L) != 0) {

            this.includeChannellist.setEpgSelectDate(epgSelectDate);
        }
        // Reached through bit 0x10 whether the Program was replaced through the setter or reported
        // a whole-object change while registered.
        if ((dirtyFlags & 0x800000010L) != 0) {

            this.includeChannellist.setEpgSelectProgram(epgSelectProgram);
        }
        if ((dirtyFlags & 0x800800000L) != 0) {

            this.includeChannellist.setEpgTimeAdapter(epgTimeAdapter);
        }
        if ((dirtyFlags & 0x800200000L) != 0) {

            this.includeChannellist.setIsShowEpgNoDate(isShowEpgNoDate);
        }
        if ((dirtyFlags & 0x800040000L) != 0) {

            this.includeChannellist.setIsPhone(isPhone);
        }
        if ((dirtyFlags & 0x800008000L) != 0) {

            this.includeChannellist.setIsShowCategoryIcon(isShowCategoryIcon);
        }
        if ((dirtyFlags & 0x800000400L) != 0) {

            this.includeChannellist.setIsShowCategoryList(isShowCategoryList);
        }
        if ((dirtyFlags & 0x800000080L) != 0) {

            this.includeChannellist.setIsShowChannelList(isShowChannelList);
        }
        if ((dirtyFlags & 0x820000000L) != 0) {

            this.includeChannellist.setIsShowEpgList(isShowEpgList);
        }
        if ((dirtyFlags & 0x801000000L) != 0) {

            this.includeChannellist.setIsShowSearchView(isShowSearchView);
        }
        if ((dirtyFlags & 0x800020000L) != 0) {

            this.includeChannellist.setOkListClick(okListClick);
        }
        // Shows or hides the info bar with the value computed under the same mask above.
        if ((dirtyFlags & 0x804000000L) != 0) {

            this.includeInfobarLayout.getRoot().setVisibility(isShowInforbarViewVISIBLEViewGONE);
        }
        // The info bar then receives date, click handler and seek bar values, each under its own
        // bit, so changing only the seek bar text leaves the other three untouched.
        if ((dirtyFlags & 0x810000000L) != 0) {

            this.includeInfobarLayout.setCurrDate(currDate);
        }
        if ((dirtyFlags & 0x800000800L) != 0) {

            this.includeInfobarLayout.setInforBarClick(inforBarClick);
        }
        if ((dirtyFlags & 0x800010000L) != 0) {

            this.includeInfobarLayout.setSeekBarCurrValue(seekBarCurrValue);
        }
        if ((dirtyFlags & 0x802000000L) != 0) {

            this.includeInfobarLayout.setSeekBarMaxValue(seekBarMaxValue);
        }
        if ((dirtyFlags & 0x840000000L) != 0) {

            this.includeInfobarLayout.setSeekBarText(seekBarText);
        }
        // Shows or hides the loading include with the value computed under mask 0x800100000.
        if ((dirtyFlags & 0x800100000L) != 0) {

            this.rlLoading.getRoot().setVisibility(isShowLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x808000000L) != 0) {

            this.rlLoading.setLoadingFlowRate(loadingFlowRate);
        }
        // Runs each include's pending bindings now, after every value above has been handed to it,
        // so the nested views show the new state within this same pass instead of waiting for
        // another frame.
        executeBindingsOn(RelativeLayoutChannelNumber);
        executeBindingsOn(includeChannellist);
        executeBindingsOn(includeInfobarLayout);
        executeBindingsOn(rlLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeInfobarLayout
        flag 1 (0x2L): RelativeLayoutChannelNumber
        flag 2 (0x4L): rlLoading
        flag 3 (0x8L): includeChannellist
        flag 4 (0x10L): epgSelectProgram
        flag 5 (0x20L): currProgram
        flag 7 (0x80L): isShowChannelList
        flag 8 (0x100L): currChannelListTitle
        flag 9 (0x200L): channelAdapter
        flag 10 (0x400L): isShowCategoryList
        flag 11 (0x800L): inforBarClick
        flag 12 (0x1000L): isShowIndex
        flag 13 (0x2000L): isShowOkList
        flag 14 (0x4000L): epgDateAdapter
        flag 15 (0x8000L): isShowCategoryIcon
        flag 16 (0x10000L): seekBarCurrValue
        flag 17 (0x20000L): okListClick
        flag 18 (0x40000L): isPhone
        flag 19 (0x80000L): isShowIndexAndName
        flag 20 (0x100000L): isShowLoading
        flag 21 (0x200000L): isShowEpgNoDate
        flag 23 (0x800000L): epgTimeAdapter
        flag 24 (0x1000000L): isShowSearchView
        flag 25 (0x2000000L): seekBarMaxValue
        flag 26 (0x4000000L): isShowInforbar
        flag 27 (0x8000000L): loadingFlowRate
        flag 28 (0x10000000L): currDate
        flag 29 (0x20000000L): isShowEpgList
        flag 30 (0x40000000L): seekBarText
        flag 31 (0x80000000L): epgAllList
        flag 32 (0x100000000L): categoryAdapter
        flag 33 (0x200000000L): currEpgTimeListTitle
        flag 34 (0x400000000L): epgSelectDate
        flag 35 (0x800000000L): invalidateAll
    flag mapping end*/
}
