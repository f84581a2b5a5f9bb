/*
 * Binds a home channel screen to a category list, a current Live, a current Category and a program
 * list, and drives an included p2p_info binding alongside it. Setters store values, set bits in
 * mDirtyFlags and schedule a rebind. The current Live is observed, so a whole-object change or a
 * change of property 53 sets bits through onFieldChange. executeBindings clears the bits under a
 * lock and finds the current EPG entry with SeparateS1Product.getCurrEpgDataByList from the Live's
 * epgList. It observes that entry too, and writes either its formatted text or the nullstring
 * resource into the bottom content view. The included binding is invalidated, queried and executed
 * together with this one.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentHomeChannelBindingImpl extends FragmentHomeChannelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The root view (slot 0) includes layout p2p_info, whose binding object lands in slot 8
        // instead of a plain view.
        sIncludes.setIncludes(
            0, new String[] {"p2p_info"}, new int[] {8}, new int[] {R.layout.p2p_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_liv_left_channel, 9);
        sViewsWithIds.put(R.id.home_channel_ijk_tips, 10);
        sViewsWithIds.put(R.id.epg_bottom_layout, 11);
        sViewsWithIds.put(R.id.home_liv_left_cate, 12);
        sViewsWithIds.put(R.id.home_liv_left_title_cate, 13);
        sViewsWithIds.put(R.id.home_exp, 14);
        sViewsWithIds.put(R.id.home_liv_rl_loading, 15);
        sViewsWithIds.put(R.id.tv_loading, 16);
        sViewsWithIds.put(R.id.RelativeLayout_login_loading, 17);
        sViewsWithIds.put(R.id.tv_buffer, 18);
        sViewsWithIds.put(R.id.flow_rate, 19);
    }

    public FragmentHomeChannelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 20 slots, the same count given to IncludedLayouts: slots 0–7 are tagged views,
        // slot 8 is the P2pInfoBinding, and slots 9–19 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHomeChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local fields, as dispatched in onFieldChange: id 0 is the p2pInfo binding,
        // id 1 the current EpgData, and id 2 the current Live.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.zaltatro.efile.view.HomeLivingLeftCateListView) bindings[7]
            , (com.zaltatro.efile.view.HomeLivingLeftListView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.zaltatro.efile.databinding.P2pInfoBinding) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            );
        this.epgBottomContent.setTag(null);
        this.epgBottomTitle.setTag(null);
        this.homeLivIjkPlayer.setTag(null);
        this.homeLivIjkPlayerIv.setTag(null);
        this.homeLivLeftListCate.setTag(null);
        this.homeLivLeftListChannel.setTag(null);
        this.homeLivLeftTitleChannel.setTag(null);
        this.homeRlParentLiv.setTag(null);
        // Makes p2pInfo a child binding, so its rebind requests are routed through this one.
        setContainedBinding(this.p2pInfo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask executeBindings tests. The 0x100 branch is reached
                // indirectly, through the EPG lookup that 0x80 triggers.
                mDirtyFlags = 0x80L;
        }
        // The child is invalidated as well, because the flags here do not cover its views.
        p2pInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (p2pInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            setHomeCateList((List) variable);
        }
        else if (27 == variableId) {
            // Variable 27 takes a Live here, and any other type throws ClassCastException.
            setCurrHomeProgram((Live) variable);
        }
        else if (25 == variableId) {
            setCurrHomeCategory((Category) variable);
        }
        else if (71 == variableId) {
            setHomeProgramList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeCateList(List HomeCateList) {
        this.mHomeCateList = HomeCateList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public void setCurrHomeProgram(Live CurrHomeProgram) {
        // Registration id 2 observes the Live. onFieldChange maps a whole-object change to bit 0x4
        // and property 53 to bit 0x40.
        updateRegistration(2, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Category has no observable registration, so only a new Category passed here marks bit 0x10.
     */
    public void setCurrHomeCategory(Category CurrHomeCategory) {
        this.mCurrHomeCategory = CurrHomeCategory;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setHomeProgramList(List HomeProgramList) {
        this.mHomeProgramList = HomeProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        p2pInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeP2pInfo((com.zaltatro.efile.databinding.P2pInfoBinding) object, fieldId);
            case 1 :
                return onChangeSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 2 :
                return onChangeCurrHomeProgram((Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeP2pInfo(P2pInfoBinding P2pInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the EpgData registered at id 1 during executeBindings changes as a whole. Bit 0x2
     * re-runs the EPG lookup and rewrites the bottom content text.
     */
    private boolean onChangeSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList(EpgData SeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrHomeProgram(Live CurrHomeProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are swapped and cleared in one locked step, so bits set during this pass
            // schedule the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List homeCateList = mHomeCateList;
        com.zaltatro.efile.data.live.Live currHomeProgram = mCurrHomeProgram;
        java.lang.String currHomeProgramTitle = null;
        com.zaltatro.efile.data.epg.EpgData currEpgData = null;
        com.zaltatro.efile.data.live.Category currHomeCategory = mCurrHomeCategory;
        java.util.List homeProgramList = mHomeProgramList;
        boolean currEpgDataNull = false;
        java.lang.String currEpgDataText = null;
        java.lang.String epgBottomContentText = null;

        // 0xe6 gathers every bit that feeds the title or the EPG lookup, and the inner tests split
        // them.
        if ((dirtyFlags & 0xe6L) != 0) {
            if ((dirtyFlags & 0x84L) != 0) {
                if (currHomeProgram != null) {
                    // read currHomeProgram.title
                    currHomeProgramTitle = currHomeProgram.getTitle();
                }
            }
            // A null Live passes null to the lookup, and the result decides whether the entry text
            // or the nullstring resource is shown.
            if ((dirtyFlags & 0xc6L) != 0) {
                // read SeparateS1Product.getCurrEpgDataByList(currHomeProgram.epgList)
                currEpgData = SeparateS1Product.getCurrEpgDataByList(currHomeProgram != null
                        ? currHomeProgram.getEpgList() : null);
                // Re-registering at id 1 moves the listener to the entry just found, so changes to
                // the shown entry come back through onFieldChange case 1.
                updateRegistration(1, currEpgData);
                currEpgDataNull = currEpgData == null;
                if (currEpgDataNull) {
                        // 0x100 and 0x200 are set only on the local copy; they pick the text for
                        // this pass and never reach mDirtyFlags.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Example: start 20:00, end 21:00 and title News give (20:00-21:00)News. Any null
            // field prints as the text null, because Java string concatenation turns null into
            // "null".
            java.lang.String currEpgDataTitle = null;
            java.lang.String currEpgDataTimeStart = null;
            java.lang.String currEpgDataTimeEnd = null;
            if (currEpgData != null) {
                currEpgDataTitle = currEpgData.getTitle();
                currEpgDataTimeStart = currEpgData.getTime_start();
                currEpgDataTimeEnd = currEpgData.getTime_end();
            }
            // "(start-end)title"
            currEpgDataText = "(" + currEpgDataTimeStart + "-" + currEpgDataTimeEnd + ")" + currEpgDataTitle;
        }
        // This is the same mask as the lookup, which always runs when it matches, so
        // currEpgDataNull and currEpgDataText are fresh here.
        if ((dirtyFlags & 0xc6L) != 0) {
            // no current EPG entry shows the nullstring resource
            epgBottomContentText = currEpgDataNull
                    ? this.epgBottomContent.getResources().getString(R.string.nullstring) : currEpgDataText;
            TextViewBindingAdapter.setText(this.epgBottomContent, epgBottomContentText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.epgBottomTitle, currHomeProgramTitle);

            // The player and error image are rebound only for bit 0x4 or 0x80, so an epgList
            // change (0x40) updates just the bottom text.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomePlayer(this.homeLivIjkPlayer, currHomeProgram);
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveErrorImage(this.homeLivIjkPlayerIv, currHomeProgram);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // Mask 0x98 covers the category list (0x8), the current category (0x10) and a full
            // refresh.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveCateListAdapter(this.homeLivLeftListCate, homeCateList, currHomeCategory);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // Mask 0xa4 covers the program list (0x20), the current Live (0x4) and a full refresh.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeLiveListAdapter(this.homeLivLeftListChannel, homeProgramList, currHomeProgram);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The channel title follows the current Category (0x10), not the program list.
            com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil.bindHomeCategoryTitle(this.homeLivLeftTitleChannel, currHomeCategory);
        }
        // Runs the included binding's pending work in the same pass, after this layout's own
        // views.
        executeBindingsOn(p2pInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): p2pInfo
        flag 1 (0x2L): SeparateS1Product.getCurrEpgDataByList(currHomeProgram.epgList)
        flag 2 (0x4L): currHomeProgram
        flag 3 (0x8L): homeCateList
        flag 4 (0x10L): currHomeCategory
        flag 5 (0x20L): homeProgramList
        flag 6 (0x40L): currHomeProgram.epgList
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): current EPG entry present
        flag 9 (0x200L): current EPG entry missing
    flag mapping end*/
}
