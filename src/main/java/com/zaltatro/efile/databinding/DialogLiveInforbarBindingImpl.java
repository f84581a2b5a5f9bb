/*
 * Keeps an info bar dialog in step with one Live channel and with the current and next EpgData
 * picked from that channel's EPG list. setCurrHomeProgram and setVariable store the channel and
 * register it as an observable. onFieldChange turns each change notice into bits in mDirtyFlags.
 * executeBindings takes and clears those bits, recomputes only the values they touch and pushes
 * them to the views. The current and next EpgData are registered again during each binding pass,
 * so changes on them also lead to a rebind, and mDirtyFlags is only changed inside
 * synchronized(this) after construction.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.TimeUtils;

import java.util.List;

public class DialogLiveInforbarBindingImpl extends DialogLiveInforbarBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view ID to its slot in the bindings array, covering slots 11 to 31;
        // slots 0 to 10 hold the root and the views that receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inforbar_date, 11);
        sViewsWithIds.put(R.id.info_bar_p2p, 12);
        sViewsWithIds.put(R.id.p2p_connect_icon, 13);
        sViewsWithIds.put(R.id.info_bar_selection, 14);
        sViewsWithIds.put(R.id.scroll_fun_sel, 15);
        sViewsWithIds.put(R.id.fun_sel_layout, 16);
        sViewsWithIds.put(R.id.info_bar_back, 17);
        sViewsWithIds.put(R.id.info_bar_fav, 18);
        sViewsWithIds.put(R.id.info_bar_epg, 19);
        sViewsWithIds.put(R.id.info_bar_timer, 20);
        sViewsWithIds.put(R.id.info_bar_subtitle, 21);
        sViewsWithIds.put(R.id.info_bar_audioswitch, 22);
        sViewsWithIds.put(R.id.info_bar_ratio, 23);
        sViewsWithIds.put(R.id.info_bar_lock, 24);
        sViewsWithIds.put(R.id.info_bar_remove, 25);
        sViewsWithIds.put(R.id.info_bar_pip, 26);
        sViewsWithIds.put(R.id.info_bar_sleep, 27);
        sViewsWithIds.put(R.id.info_bar_match, 28);
        sViewsWithIds.put(R.id.info_bar_record, 29);
        sViewsWithIds.put(R.id.info_bar_speedtest, 30);
        sViewsWithIds.put(R.id.info_bar_feedback, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bit set of pending work: 0x1 current entry, 0x2 next entry, 0x4 channel, 0x8 lock, 0x10
     * favourite, 0x20 EPG list, 0x40 full refresh; executeBindings adds higher bits only to its
     * local copy. The all-ones start value is replaced by 0x40 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogLiveInforbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the size of the bindings array, one slot for each index from 0 to 31 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private DialogLiveInforbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observable slots 0 to 2 used by updateRegistration and
        // onFieldChange; each cast relies on that slot holding a view of that type.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextClock) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[6]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[9]
            );
        // Tags are cleared on the root and on each view that executeBindings writes to, then the
        // root is tagged with this binding.
        this.currentTv.setTag(null);
        this.infoBarFavStatus.setTag(null);
        this.infoBarLockStatus.setTag(null);
        this.inforbarIcon.setTag(null);
        this.inforbarNumber.setTag(null);
        this.inforbarProgram.setTag(null);
        this.mSeekbar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totolTimeTv.setTag(null);
        this.tvCurrepg.setTag(null);
        this.tvNextepg.setTag(null);
        setRootTag(root);
        // Requests a first pass with everything dirty, so the views get their default values even
        // before a channel is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x40 alone matches every mask tested in
                // executeBindings and other bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while change bits are waiting that executeBindings has not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 27 is handled; any other ID leaves state unchanged and returns false,
        // so the caller can tell the variable was not accepted.
        if (27 == variableId) {
            setCurrHomeProgram((Live) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrHomeProgram(@Nullable Live CurrHomeProgram) {
        // Registers the new Live in observable slot 2 before storing it, so its later property
        // changes reach onChangeCurrHomeProgram.
        updateRegistration(2, CurrHomeProgram);
        this.mCurrHomeProgram = CurrHomeProgram;
        synchronized(this) {
            // 0x4 is part of every mask in executeBindings, so a new channel refreshes the number,
            // title, icon, favourite, lock and both EPG entries.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners that variable 27 changed, then schedules a pass instead of binding at
        // once.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot says which observable fired: 0 the current EpgData, 1 the next EpgData, 2 the
        // Live. The result says whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 1 :
                return onChangeSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgList((com.zaltatro.efile.data.epg.EpgData) object, fieldId);
            case 2 :
                return onChangeCurrHomeProgram((com.zaltatro.efile.data.live.Live) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList(com.zaltatro.efile.data.epg.EpgData SeparateS1ProductGetCurrEpgDataByListCurrHomeProgramEpgList, int fieldId) {
        // Only field 0 counts here; other field IDs on the current entry return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which only masks 0x67 and 0x66 include, so only the next-entry views refresh.
     */
    private boolean onChangeSeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgList(com.zaltatro.efile.data.epg.EpgData SeparateS1ProductGetNextEpgDataByListCurrHomeProgramEpgList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrHomeProgram(Live CurrHomeProgram, int fieldId) {
        // Each handled field ID sets its own bit so executeBindings refreshes only the views that
        // depend on it; an unhandled ID returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // lock state
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // favourite state
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // epg list
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The channel is read once; every value below comes from this copy. When it is null, the
        // defaults of 0, null and false are what reach the views.
        Live currHomeProgram = mCurrHomeProgram;
        int currHomeProgramIsFavVisibility = 0;
        java.lang.String currHomeProgramNumber = null;
        java.lang.String currHomeProgramTitle = null;
        int currHomeProgramLockedVisibility = 0;
        EpgData currEpgData = null;
        boolean currEpgDataIsNull = false;
        java.lang.String currEpgTime = null;
        EpgData nextEpgData = null;
        boolean nextEpgDataIsNull = false;
        java.lang.String nextEpgTime = null;
        java.lang.String currEpgText = null;
        java.lang.String nextEpgText = null;

        // 0x7f covers every input bit; the higher bits set below record which branch was taken and
        // exist only in this local copy.
        if ((dirtyFlags & 0x7fL) != 0) {

                // Example: a favourite change sets only 0x10, which matches 0x54 but not 0x44,
                // 0x4c or 0x67, so only the favourite icon is updated.
                if ((dirtyFlags & 0x54L) != 0) {

                        boolean currHomeProgramIsFav = false;
                        if (currHomeProgram != null) {
                            // read CurrHomeProgram.isFav
                            currHomeProgramIsFav = currHomeProgram.getIsFav();
                        }
                    if((dirtyFlags & 0x54L) != 0) {
                        if(currHomeProgramIsFav) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                        // read CurrHomeProgram.isFav ? View.VISIBLE : View.INVISIBLE
                        currHomeProgramIsFavVisibility = ((currHomeProgramIsFav) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }

                // For a channel with indexNative 4 the number reads "5."; with no channel it reads
                // "1." and the title stays null.
                if ((dirtyFlags & 0x44L) != 0) {

                        int currHomeProgramIndexNative = 0;
                        if (currHomeProgram != null) {
                            // read CurrHomeProgram.indexNative
                            currHomeProgramIndexNative = currHomeProgram.getIndexNative();
                            // read CurrHomeProgram.title
                            currHomeProgramTitle = currHomeProgram.getTitle();
                        }
                        // read String.valueOf(CurrHomeProgram.indexNative + 1) + "."
                        currHomeProgramNumber = java.lang.String.valueOf(currHomeProgramIndexNative + 1) + ".";
                }

                // The lock icon is shown when the channel is locked or adult; INVISIBLE hides it
                // but keeps its space in the layout.
                if ((dirtyFlags & 0x4cL) != 0) {

                        boolean currHomeProgramIsLocked = false;
                        boolean currHomeProgramIsAdult = false;
                        if (currHomeProgram != null) {
                            // read CurrHomeProgram.isLocked
                            currHomeProgramIsLocked = currHomeProgram.getIsLocked();
                            // read CurrHomeProgram.isAdult
                            currHomeProgramIsAdult = currHomeProgram.isAdult();
                        }
                        // read CurrHomeProgram.isLocked | CurrHomeProgram.isAdult
                        boolean currHomeProgramIsLockedOrCurrHomeProgramIsAdult = currHomeProgramIsLocked | currHomeProgramIsAdult;
                    if((dirtyFlags & 0x4cL) != 0) {
                        if(currHomeProgramIsLockedOrCurrHomeProgramIsAdult) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // read CurrHomeProgram.isLocked | CurrHomeProgram.isAdult ? View.VISIBLE : View.INVISIBLE
                        currHomeProgramLockedVisibility = ((currHomeProgramIsLockedOrCurrHomeProgramIsAdult) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }

                // The EPG list is read when the channel, the list or either selected entry
                // changed; 0x67 is the union of 0x65 and 0x66.
                if ((dirtyFlags & 0x67L) != 0) {

                        List<EpgData> currHomeProgramEpgList = null;
                        if (currHomeProgram != null) {
                            // read CurrHomeProgram.epgList
                            currHomeProgramEpgList = currHomeProgram.getEpgList();
                        }

                    // Example: a change on the current entry sets 0x1, which matches 0x65 but not
                    // 0x66, so the next entry is left as it was.
                    if ((dirtyFlags & 0x65L) != 0) {

                        // read SeparateS1Product.getCurrEpgDataByList(CurrHomeProgram.epgList)
                        currEpgData = SeparateS1Product.getCurrEpgDataByList(currHomeProgramEpgList);
                        // Registers the entry selected now in slot 0, so its later changes come
                        // back through onFieldChange as localFieldId 0.
                        updateRegistration(0, currEpgData);

                        int currEpgStop = 0;
                        int currEpgStart = 0;
                        if (currEpgData != null) {
                            currEpgStop = currEpgData.getStop();
                            currEpgStart = currEpgData.getStart();
                        }
                        // 0x800 marks a present entry and enables the title text below; 0x1000
                        // marks a missing one.
                        currEpgDataIsNull = currEpgData == null;
                        if((dirtyFlags & 0x65L) != 0) {
                            if(currEpgDataIsNull) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }

                        // read "(" + TimeUtils.getHMSTime(start) + "-" + TimeUtils.getHMSTime(stop) + ")"
                        java.lang.String currEpgStopTime = TimeUtils.getHMSTime(currEpgStop);
                        // Built even when no entry was found, from start and stop values of 0.
                        currEpgTime = "(" + TimeUtils.getHMSTime(currEpgStart) + "-" + currEpgStopTime + ")";
                    }

                    if ((dirtyFlags & 0x66L) != 0) {

                        // read SeparateS1Product.getNextEpgDataByList(CurrHomeProgram.epgList)
                        nextEpgData = SeparateS1Product.getNextEpgDataByList(currHomeProgramEpgList);
                        // Slot 1 tracks the next entry the same way slot 0 tracks the current one.
                        updateRegistration(1, nextEpgData);

                        int nextEpgStart = 0;
                        int nextEpgStop = 0;
                        if (nextEpgData != null) {
                            nextEpgStart = nextEpgData.getStart();
                            nextEpgStop = nextEpgData.getStop();
                        }
                        nextEpgDataIsNull = nextEpgData == null;
                        if((dirtyFlags & 0x66L) != 0) {
                            if(nextEpgDataIsNull) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }

                        // read "(" + TimeUtils.getHMSTime(start) + "-" + TimeUtils.getHMSTime(stop) + ")"
                        java.lang.String nextEpgStartTime = TimeUtils.getHMSTime(nextEpgStart);
                        java.lang.String nextEpgStopTime = TimeUtils.getHMSTime(nextEpgStop);
                        nextEpgTime = "(" + nextEpgStartTime + "-" + nextEpgStopTime + ")";
                    }
                }
        }

        // 0x80 is added above only when a next entry was found, so the title text is built only
        // from an entry read in this pass.
        if ((dirtyFlags & 0x80L) != 0) {
                // read @string/next + SeparateS1Product.getNextEpgDataByList(CurrHomeProgram.epgList).title
                nextEpgText = tvNextepg.getResources().getString(R.string.next) + (nextEpgData != null ? nextEpgData.getTitle() : null);
        }

        if ((dirtyFlags & 0x800L) != 0) {
                // read @string/current + SeparateS1Product.getCurrEpgDataByList(CurrHomeProgram.epgList).title
                currEpgText = tvCurrepg.getResources().getString(R.string.current) + (currEpgData != null ? currEpgData.getTitle() : null);
        }

        // A missing next entry shows the no-data string; the null set in the else branch is not
        // written, because tvNextepg is only updated under the same mask.
        if ((dirtyFlags & 0x66L) != 0) {
                if (nextEpgDataIsNull) {
                    nextEpgText = tvNextepg.getResources().getString(R.string.epg_no_data);
                }
        }
        else {
                nextEpgText = null;
        }

        // Same rule for the current entry: no entry found means the no-data string in tvCurrepg.
        if ((dirtyFlags & 0x65L) != 0) {
                if (currEpgDataIsNull) {
                    currEpgText = tvCurrepg.getResources().getString(R.string.epg_no_data);
                }
        }
        else {
                currEpgText = null;
        }

        // Each group of views is written only when its mask matches, so the others keep what the
        // last pass set.
        if ((dirtyFlags & 0x65L) != 0) {
            TextViewBindingAdapter.setText(this.currentTv, currEpgTime);
            // The seek bar gets the current entry, which may be null when none was found.
            DateBindingProgramUtil.bindSeekBarEpgValue(this.mSeekbar, currEpgData);
            TextViewBindingAdapter.setText(this.tvCurrepg, currEpgText);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.infoBarFavStatus.setVisibility(currHomeProgramIsFavVisibility);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.infoBarLockStatus.setVisibility(currHomeProgramLockedVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The icon is bound from the whole channel object, which may be null.
            DateBindingProgramUtil.bindHomeLiveImage(this.inforbarIcon, currHomeProgram);
            TextViewBindingAdapter.setText(this.inforbarNumber, currHomeProgramNumber);
            TextViewBindingAdapter.setText(this.inforbarProgram, currHomeProgramTitle);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            // totolTimeTv shows the time range of the next entry, not the current one.
            TextViewBindingAdapter.setText(this.totolTimeTv, nextEpgTime);
            TextViewBindingAdapter.setText(this.tvNextepg, nextEpgText);
        }
    }
}
