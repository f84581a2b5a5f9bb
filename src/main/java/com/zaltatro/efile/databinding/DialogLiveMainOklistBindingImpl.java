/*
 * Binds a dialog layout of category, channel, search and EPG panes to the values passed in through
 * its setters. Boolean flags become pane visibility and focus-navigation targets, and lists and
 * selections are handed to DateBindingProgramUtil adapter methods. Each setter stores its value,
 * sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose mask overlaps them. Bit 0x2000
 * comes from invalidateAll and is part of every view-updating mask, so a full invalidation
 * refreshes every view; the Live program is also observed, so its own change notifications mark it
 * dirty.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogLiveMainOklistBindingImpl extends DialogLiveMainOklistBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that has an id but no binding expression to its slot in the bindings array,
     * slots 17 to 65; lower slots are filled by mapBindings from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_category_search, 17);
        sViewsWithIds.put(R.id.iv_icon_search, 18);
        sViewsWithIds.put(R.id.rl_category_subscribe, 19);
        sViewsWithIds.put(R.id.iv_icon_subscribe, 20);
        sViewsWithIds.put(R.id.rl_category_fav, 21);
        sViewsWithIds.put(R.id.iv_icon_Fav, 22);
        sViewsWithIds.put(R.id.rl_category_history, 23);
        sViewsWithIds.put(R.id.iv_icon_history, 24);
        sViewsWithIds.put(R.id.rl_category_programs, 25);
        sViewsWithIds.put(R.id.iv_icon_programs, 26);
        sViewsWithIds.put(R.id.category_title_rala, 27);
        sViewsWithIds.put(R.id.categorytype_left, 28);
        sViewsWithIds.put(R.id.categorylist_layout_channeltype_txt, 29);
        sViewsWithIds.put(R.id.categorytype_right, 30);
        sViewsWithIds.put(R.id.category_view_rela, 31);
        sViewsWithIds.put(R.id.tv_category_subscribe, 32);
        sViewsWithIds.put(R.id.bt_fav, 33);
        sViewsWithIds.put(R.id.bt_history, 34);
        sViewsWithIds.put(R.id.bt_sleep, 35);
        sViewsWithIds.put(R.id.bt_pip, 36);
        sViewsWithIds.put(R.id.bt_audioswitch, 37);
        sViewsWithIds.put(R.id.bt_record, 38);
        sViewsWithIds.put(R.id.bt_skip, 39);
        sViewsWithIds.put(R.id.bt_fixture, 40);
        sViewsWithIds.put(R.id.bt_lock, 41);
        sViewsWithIds.put(R.id.category_fav_tips, 42);
        sViewsWithIds.put(R.id.search_title_rala, 43);
        sViewsWithIds.put(R.id.search_changetype_left, 44);
        sViewsWithIds.put(R.id.search_layout_title_txt, 45);
        sViewsWithIds.put(R.id.search_changetype_right, 46);
        sViewsWithIds.put(R.id.search_view_rela, 47);
        sViewsWithIds.put(R.id.search_tv_value, 48);
        sViewsWithIds.put(R.id.search_delete, 49);
        sViewsWithIds.put(R.id.search_clear, 50);
        sViewsWithIds.put(R.id.search_search, 51);
        sViewsWithIds.put(R.id.search_space, 52);
        sViewsWithIds.put(R.id.channel_title_rala, 53);
        sViewsWithIds.put(R.id.changetype_left, 54);
        sViewsWithIds.put(R.id.changetype_right, 55);
        sViewsWithIds.put(R.id.channel_view_rela, 56);
        sViewsWithIds.put(R.id.channel_list_ic_right, 57);
        sViewsWithIds.put(R.id.channel_fav_tips, 58);
        sViewsWithIds.put(R.id.epgdate_up, 59);
        sViewsWithIds.put(R.id.epgdate_down, 60);
        sViewsWithIds.put(R.id.epgdate_top, 61);
        sViewsWithIds.put(R.id.epgdate_bottom, 62);
        sViewsWithIds.put(R.id.epgtime_title_rala, 63);
        sViewsWithIds.put(R.id.epgtime_tc, 64);
        sViewsWithIds.put(R.id.epgtime_view_rela, 65);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Visibility follows isPhone: GONE when it is true, VISIBLE when it is false or null.
     */
    @NonNull
    private final android.widget.TextView mboundView10;

    /**
     * mapBindings walks the inflated tree and places each of the 66 views into the array at its
     * slot, which the private constructor then casts into fields.
     */
    public DialogLiveMainOklistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private DialogLiveMainOklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields (currHomeProgram in slot 0); the casts
        // must stay in the base constructor's parameter order, and each index must match the
        // layout tag or the sViewsWithIds entry for that view.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[35]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[42]
            , (com.zaltatro.efile.view.OkListCategoryListView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.ImageView) bindings[57]
            , (com.zaltatro.efile.view.OkListChannelListView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[56]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[8]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[60]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.TextView) bindings[14]
            , (com.zaltatro.efile.view.OkListEpgDateListView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextClock) bindings[64]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.Button) bindings[50]
            , (android.widget.Button) bindings[49]
            , (android.widget.GridView) bindings[6]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Button) bindings[51]
            , (android.widget.Button) bindings[52]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.EditText) bindings[48]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[32]
            );
        // Clearing the tags that mapBindings read leaves each view's tag free for other use once
        // binding is set up.
        this.categoryListListview.setTag(null);
        this.categoryRala.setTag(null);
        this.categoryRalaIcon.setTag(null);
        this.channelListListview.setTag(null);
        this.channelRala.setTag(null);
        this.channellistLayoutChanneltypeTxt.setTag(null);
        this.epgdateListListview.setTag(null);
        this.epgdateRala.setTag(null);
        this.epgtimeLayoutChanneltypeTxt.setTag(null);
        this.epgtimeListListview.setTag(null);
        this.epgtimeListTextview.setTag(null);
        this.epgtimeRala.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.searchGv.setTag(null);
        this.searchRala.setTag(null);
        this.tvCategorySearch.setTag(null);
        // Associates this binding with the root view so later lookups on that root return this
        // instance.
        setRootTag(root);
        // Replaces the initial -1 flags with only the full-invalidation bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2000 is set; because every view-updating mask contains it, the next
                // executeBindings runs all blocks, including the search adapter bind that runs on
                // this bit alone.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * No included bindings exist, so pending work is decided by the dirty flags alone.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes each known variable id to its typed setter and returns false for any other id, so the
     * caller can tell the layout lacks that variable; a value of the wrong type fails at the cast,
     * while null is passed through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (91 == variableId) {
            setIsShowChannelList((Boolean) variable);
        }
        else if (115 == variableId) {
            setIsShowSubList((Boolean) variable);
        }
        else if (85 == variableId) {
            setIsPhone((Boolean) variable);
        }
        else if (25 == variableId) {
            setCurrHomeCategory((Category) variable);
        }
        else if (114 == variableId) {
            setIsShowSearchView((Boolean) variable);
        }
        else if (20 == variableId) {
            setCurrEpgDate((String) variable);
        }
        else if (95 == variableId) {
            setIsShowEpgList((Boolean) variable);
        }
        else if (27 == variableId) {
            setCurrHomeProgram((Live) variable);
        }
        else if (71 == variableId) {
            setHomeProgramList((List) variable);
        }
        else if (67 == variableId) {
            setHomeCateList((List) variable);
        }
        else if (21 == variableId) {
            setCurrEpgInfo((EpgInfo) variable);
        }
        else if (90 == variableId) {
            setIsShowCategoryList((Boolean) variable);
        }
        else if (26 == variableId) {
            setCurrHomeEpg((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Same pattern as the setters below: store the value, set this variable's bit under the lock
     * so it cannot race with executeBindings clearing the flags, notify listeners of the id, then
     * schedule a rebind.
     */
    @Override
    public void setIsShowChannelList(@Nullable Boolean IsShowChannelList) {
        this.mIsShowChannelList = IsShowChannelList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setIsShowSubList(@Nullable Boolean IsShowSubList) {
        this.mIsShowSubList = IsShowSubList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setIsPhone(@Nullable Boolean IsPhone) {
        this.mIsPhone = IsPhone;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeCategory(@Nullable Category CurrHomeCategory) {
        this.mCurrHomeCategory = CurrHomeCategory;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setIsShowSearchView(@Nullable Boolean IsShowSearchView) {
        this.mIsShowSearchView = IsShowSearchView;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setCurrEpgDate(@Nullable String CurrEpgDate) {
        this.mCurrEpgDate = CurrEpgDate;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setIsShowEpgList(@Nullable Boolean IsShowEpgList) {
        this.mIsShowEpgList = IsShowEpgList;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeProgram(@Nullable Live CurrHomeProgram) {
        // Moves observation in local slot 0 from the previous Live to the new one, so that
        // object's change notifications reach onFieldChange; passing null stops observing.
        updateRegistration(0, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setHomeProgramList(@Nullable List HomeProgramList) {
        this.mHomeProgramList = HomeProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setHomeCateList(@Nullable List HomeCateList) {
        this.mHomeCateList = HomeCateList;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setCurrEpgInfo(@Nullable EpgInfo CurrEpgInfo) {
        this.mCurrEpgInfo = CurrEpgInfo;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setIsShowCategoryList(@Nullable Boolean IsShowCategoryList) {
        this.mIsShowCategoryList = IsShowCategoryList;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setCurrHomeEpg(@Nullable String CurrHomeEpg) {
        this.mCurrHomeEpg = CurrHomeEpg;
    }

    /**
     * Called when an observed object reports a change; slot 0 is the only registered slot, and a
     * true result makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrHomeProgram((Live) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the data-binding id for a change of all properties, sets bit 0x1; any
     * specific property id returns false and triggers no rebind.
     */
    private boolean onChangeCurrHomeProgram(Live CurrHomeProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this bind
        // sets its bit for a later pass instead of having it cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once so every block below works from one consistent set of values.
        Boolean isShowChannelList = mIsShowChannelList;
        Boolean isShowSubList = mIsShowSubList;
        Boolean isPhone = mIsPhone;
        Category currHomeCategory = mCurrHomeCategory;
        Boolean isShowSearchView = mIsShowSearchView;
        String currEpgDate = mCurrEpgDate;
        Boolean isShowEpgList = mIsShowEpgList;
        Live currHomeProgram = mCurrHomeProgram;
        List homeProgramList = mHomeProgramList;
        List homeCateList = mHomeCateList;
        EpgInfo currEpgInfo = mCurrEpgInfo;
        Boolean isShowCategoryList = mIsShowCategoryList;

        // Each default is written to a view only by a block gated on the same mask that computed
        // it, so an unset zero (which equals View.VISIBLE) is never applied.
        int epgdateNextFocusLeftId = 0;
        int channelRalaVisibility = 0;
        boolean showSubList = false;
        boolean currEpgInfoIsNull = false;
        int boundView10Visibility = 0;
        boolean showSearchView = false;
        int channelListNextFocusLeftId = 0;
        int categoryNextFocusRightId = 0;
        int searchRalaVisibility = 0;
        int epgRalaVisibility = 0;
        int categoryRalaVisibility = 0;
        int categoryRalaIconVisibility = 0;
        boolean showEpgTimeText = false;
        int epgtimeTextVisibility = 0;

        // Example: isShowChannelList true makes the channel pane VISIBLE and sends left focus from
        // the EPG date list to the channel list; false or null hides the pane and sends it to the
        // category list.
        if ((dirtyFlags & 0x2002L) != 0) {
                boolean showChannelList = ViewDataBinding.safeUnbox(isShowChannelList);
                if (showChannelList) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                }
                epgdateNextFocusLeftId = showChannelList ? R.id.channel_list_listview : R.id.category_list_listview;
                channelRalaVisibility = showChannelList ? View.VISIBLE : View.GONE;
        }
        // showSubList feeds both EPG adapters, so it is unboxed when the sub-list flag, EPG date
        // or EPG info changes; the null test on currEpgInfo runs only when the sub-list flag or
        // EPG info changed.
        if ((dirtyFlags & 0x2444L) != 0) {
                showSubList = ViewDataBinding.safeUnbox(isShowSubList);
                if ((dirtyFlags & 0x2404L) != 0) {
                        currEpgInfoIsNull = currEpgInfo == null;
                        if (currEpgInfoIsNull) {
                            // This branch bit is tested below to decide whether the EPG time text
                            // may be shown.
                            dirtyFlags |= 0x200000000L;
                        }
                        else {
                            dirtyFlags |= 0x100000000L;
                        }
                }
        }
        if ((dirtyFlags & 0x2008L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset isPhone leaves
                // mboundView10 VISIBLE.
                boolean phone = ViewDataBinding.safeUnbox(isPhone);
                if (phone) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
                boundView10Visibility = phone ? View.GONE : View.VISIBLE;
        }
        // The channel list adapter also needs showSearchView, so it is unboxed when the program,
        // the program list or the search flag changes, while focus targets and search pane
        // visibility are recomputed only when the search flag changed.
        if ((dirtyFlags & 0x2121L) != 0) {
                showSearchView = ViewDataBinding.safeUnbox(isShowSearchView);
                if ((dirtyFlags & 0x2020L) != 0) {
                        if (showSearchView) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                        }
                        // Example: with search shown, the channel list's left and the category
                        // list's right both go to search_gv, placing the search grid between them;
                        // with it hidden the two lists point at each other.
                        channelListNextFocusLeftId = showSearchView ? R.id.search_gv : R.id.category_list_listview;
                        categoryNextFocusRightId = showSearchView ? R.id.search_gv : R.id.channel_list_listview;
                        searchRalaVisibility = showSearchView ? View.VISIBLE : View.GONE;
                }
        }
        if ((dirtyFlags & 0x2080L) != 0) {
                boolean showEpgList = ViewDataBinding.safeUnbox(isShowEpgList);
                if (showEpgList) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
                // One value drives both the EPG date pane and the EPG time pane.
                epgRalaVisibility = showEpgList ? View.VISIBLE : View.GONE;
        }
        // The category pane and its icon are shown inversely: true gives pane VISIBLE and icon
        // GONE; false or null gives pane GONE and icon VISIBLE.
        if ((dirtyFlags & 0x2800L) != 0) {
                boolean showCategoryList = ViewDataBinding.safeUnbox(isShowCategoryList);
                if (showCategoryList) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                categoryRalaVisibility = showCategoryList ? View.VISIBLE : View.GONE;
                boolean hideCategoryList = !showCategoryList;
                if (hideCategoryList) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
                categoryRalaIconVisibility = hideCategoryList ? View.VISIBLE : View.GONE;
        }

        // Runs only when currEpgInfo was found null above; otherwise showEpgTimeText stays false.
        if ((dirtyFlags & 0x200000000L) != 0) {
            showEpgTimeText = !showSubList;
        }
        // Example: null info with showSubList false gives VISIBLE; null info with showSubList true
        // gives GONE; non-null info gives GONE whatever the sub-list flag.
        if ((dirtyFlags & 0x2404L) != 0) {
            // the EPG time text is only shown when there is no EPG info and no sub list
            if (!currEpgInfoIsNull) {
                showEpgTimeText = false;
            }
            if (showEpgTimeText) {
                dirtyFlags |= 0x80000000L;
            }
            else {
                dirtyFlags |= 0x40000000L;
            }
            epgtimeTextVisibility = showEpgTimeText ? View.VISIBLE : View.GONE;
        }
        // The category-search entry gets the same right focus target as the category list, so
        // moving right from either lands on the same view.
        if ((dirtyFlags & 0x2020L) != 0) {
            this.categoryListListview.setNextFocusRightId(categoryNextFocusRightId);
            this.channelListListview.setNextFocusLeftId(channelListNextFocusLeftId);
            this.searchRala.setVisibility(searchRalaVisibility);
            this.tvCategorySearch.setNextFocusRightId(categoryNextFocusRightId);
        }
        // The category adapter is rebound whenever the category list or the selected category
        // changes, so the selection is shown against the current list.
        if ((dirtyFlags & 0x2210L) != 0) {
            DateBindingProgramUtil.bindFullLiveCateListAdapter(this.categoryListListview, homeCateList, currHomeCategory);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.categoryRala.setVisibility(categoryRalaVisibility);
            this.categoryRalaIcon.setVisibility(categoryRalaIconVisibility);
        }
        // The channel list adapter gets the list, the current program and the search flag; it also
        // reruns when the observed Live reports a change.
        if ((dirtyFlags & 0x2121L) != 0) {
            DateBindingProgramUtil.bindFullLiveListAdapter(this.channelListListview, homeProgramList, currHomeProgram, showSearchView, 0);
        }
        // Applies the channel pane visibility and the EPG date list's left focus target computed
        // from isShowChannelList.
        if ((dirtyFlags & 0x2002L) != 0) {
            this.channelRala.setVisibility(channelRalaVisibility);
            this.epgdateListListview.setNextFocusLeftId(epgdateNextFocusLeftId);
        }
        // The channel-list title is derived from the selected category alone.
        if ((dirtyFlags & 0x2010L) != 0) {
            DateBindingProgramUtil.bindHomeCategoryTitle(this.channellistLayoutChanneltypeTxt, currHomeCategory);
        }
        // The date list and the EPG time text both depend on currEpgInfo and showSubList, so they
        // update together.
        if ((dirtyFlags & 0x2404L) != 0) {
            DateBindingProgramUtil.bindEpgDateListAdapter(this.epgdateListListview, currEpgInfo, showSubList);
            this.epgtimeListTextview.setVisibility(epgtimeTextVisibility);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            this.epgdateRala.setVisibility(epgRalaVisibility);
            this.epgtimeRala.setVisibility(epgRalaVisibility);
        }
        // Shows the current EPG date string as the EPG time pane's title.
        if ((dirtyFlags & 0x2040L) != 0) {
            TextViewBindingAdapter.setText(this.epgtimeLayoutChanneltypeTxt, currEpgDate);
        }
        // The time list also depends on the date, so it reruns on any of sub-list flag, date or
        // EPG info.
        if ((dirtyFlags & 0x2444L) != 0) {
            DateBindingProgramUtil.bindEpgTimeListAdapter(this.epgtimeListListview, currEpgInfo, currEpgDate, showSubList);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            this.mboundView10.setVisibility(boundView10Visibility);
        }
        // The search grid adapter is bound only on a full invalidation, since no setter sets bit
        // 0x2000.
        if ((dirtyFlags & 0x2000L) != 0) {
            DateBindingProgramUtil.bindFullSearchListAdapter(this.searchGv, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): currHomeProgram
        flag 1 (0x2L): isShowChannelList
        flag 2 (0x4L): isShowSubList
        flag 3 (0x8L): isPhone
        flag 4 (0x10L): currHomeCategory
        flag 5 (0x20L): isShowSearchView
        flag 6 (0x40L): currEpgDate
        flag 7 (0x80L): isShowEpgList
        flag 8 (0x100L): homeProgramList
        flag 9 (0x200L): homeCateList
        flag 10 (0x400L): currEpgInfo
        flag 11 (0x800L): isShowCategoryList
        flag 13 (0x2000L): invalidateAll
    flag mapping end*/
}
