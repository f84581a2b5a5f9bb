/*
 * Binds a channel screen's views to five variables (category list, current EPG text, current
 * Program, current Categorys and program list) and pushes changes into them through text setters
 * and MyDateBindingMethodUtil helpers. Each setter stores its value, sets one bit in mDirtyFlags
 * and schedules a rebind. Program and Categorys are also registered as observables, so their
 * whole-object changes set the same bits through onFieldChange. executeBindings takes and clears
 * the bits under a lock and refreshes only the views whose mask overlaps them. Bit 0x20 stands for
 * the full refresh that invalidateAll requests.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Categorys;
import com.zaltatro.efile.data.productJsonData.Program;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentChannelBindingImpl extends FragmentChannelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views with no binding expressions to slots 7–16 of the bindings
     * array; slots 0–6 are filled from the views' layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_liv_left_channel, 7);
        sViewsWithIds.put(R.id.home_channel_ijk_tips, 8);
        sViewsWithIds.put(R.id.epg_bottom_layout, 9);
        sViewsWithIds.put(R.id.home_liv_left_cate, 10);
        sViewsWithIds.put(R.id.home_liv_left_title_cate, 11);
        sViewsWithIds.put(R.id.home_liv_rl_loading, 12);
        sViewsWithIds.put(R.id.tv_loading, 13);
        sViewsWithIds.put(R.id.RelativeLayout_login_loading, 14);
        sViewsWithIds.put(R.id.tv_buffer, 15);
        sViewsWithIds.put(R.id.flow_rate, 16);
    }

    public FragmentChannelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the slot count: the tagged slots 0–6 plus the ten id-mapped slots 7–16. An id
        // added to sViewsWithIds needs a larger count and a matching cast in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching registration ids 0
        // (currHomeProgram) and 1 (currHomeCategory) used by the setters and onFieldChange. The
        // casts must follow the parameter order of FragmentChannelBinding's constructor.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[8]
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (com.zaltatro.efile.view.HomeLivingLeftCateListView) bindings[6]
            , (com.zaltatro.efile.view.HomeLivingLeftListView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags that mapBindings used to locate these seven views, so the tags
        // are not left on them.
        this.epgBottomContent.setTag(null);
        this.epgBottomTitle.setTag(null);
        this.homeLivIjkPlayer.setTag(null);
        this.homeLivLeftListCate.setTag(null);
        this.homeLivLeftListChannel.setTag(null);
        this.homeLivLeftTitleChannel.setTag(null);
        this.homeRlParentLiv.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to refresh every bound view, since bit 0x20 is
        // part of every mask tested there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any bits already pending are covered by 0x20, which
                // every mask in executeBindings includes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports only this binding's own flags; a bit set by a setter stays pending until
            // executeBindings swaps it back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids dispatch to the typed setters. An unknown id returns false, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (67 == variableId) {
            setHomeCateList((List) variable);
        }
        else if (26 == variableId) {
            setCurrHomeEpg((String) variable);
        }
        else if (27 == variableId) {
            setCurrHomeProgram((Program) variable);
        }
        else if (25 == variableId) {
            setCurrHomeCategory((Categorys) variable);
        }
        else if (71 == variableId) {
            setHomeProgramList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This is a plain List with no observable registration, so only a new list passed here marks
     * bit 0x4.
     */
    public void setHomeCateList(List HomeCateList) {
        this.mHomeCateList = HomeCateList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public void setCurrHomeEpg(String CurrHomeEpg) {
        this.mCurrHomeEpg = CurrHomeEpg;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setCurrHomeProgram(Program CurrHomeProgram) {
        // Registration id 0 moves the property-change listener from the previous Program to this
        // one, so later changes inside it reach onFieldChange case 0.
        updateRegistration(0, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setCurrHomeCategory(Categorys CurrHomeCategory) {
        // Registration id 1 routes this Categorys' changes to onFieldChange case 1, which sets the
        // same 0x2 bit as this setter.
        updateRegistration(1, CurrHomeCategory);
        this.mCurrHomeCategory = CurrHomeCategory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setHomeProgramList(List HomeProgramList) {
        this.mHomeProgramList = HomeProgramList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateRegistration; returning true tells
        // the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrHomeProgram((Program) object, fieldId);
            case 1 :
                return onChangeCurrHomeCategory((Categorys) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrHomeProgram(Program CurrHomeProgram, int fieldId) {
        // fieldId 0 is the data-binding id for a change of all properties. Any other fieldId
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrHomeCategory(Categorys CurrHomeCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are swapped and cleared under the lock, so a setter running during the view
            // updates below sets bits in the fresh mDirtyFlags and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List homeCateList = mHomeCateList;
        java.lang.String currHomeEpg = mCurrHomeEpg;
        com.zaltatro.efile.data.productJsonData.Program currHomeProgram = mCurrHomeProgram;
        java.lang.String currHomeProgramProgramName = null;
        com.zaltatro.efile.data.productJsonData.Categorys currHomeCategory = mCurrHomeCategory;
        java.util.List homeProgramList = mHomeProgramList;

        // The outer 0x31 test covers program (0x1), program list (0x10) and full refresh (0x20).
        // The name is read only under 0x21, because only the title uses it; a null program leaves
        // it null.
        if ((dirtyFlags & 0x31L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                if (currHomeProgram != null) {
                    // read currHomeProgram.programName
                    currHomeProgramProgramName = currHomeProgram.getProgramName();
                }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Example: after only setCurrHomeEpg, dirtyFlags is 0x8. Since 0x8 & 0x28 is non-zero,
            // this text updates; since 0x8 & 0x21 is zero, the title and player below are skipped.
            TextViewBindingAdapter.setText(this.epgBottomContent, currHomeEpg);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.epgBottomTitle, currHomeProgramProgramName);
            // loadPlayer is called only when bit 0x1 or 0x20 is set, so setting the EPG text or
            // either list does not call it.
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.loadPlayer(this.homeLivIjkPlayer, currHomeProgram, false);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Runs for the category list (0x4), the current category (0x2) or a full refresh, and
            // passes the list and the selection together.
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindHomeCateListAdapter(this.homeLivLeftListCate, homeCateList, currHomeCategory);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Mask 0x31 means a new program or a new program list re-feeds the channel list with
            // both values.
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindHomePListAdapter(this.homeLivLeftListChannel, homeProgramList, currHomeProgram);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The title depends only on the program list (0x10) or a full refresh.
            com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil.bindHomePListTitle(this.homeLivLeftTitleChannel, homeProgramList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currHomeProgram
        flag 1 (0x2L): currHomeCategory
        flag 2 (0x4L): homeCateList
        flag 3 (0x8L): currHomeEpg
        flag 4 (0x10L): homeProgramList
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
