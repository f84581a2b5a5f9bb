/*
 * Binds an account screen: three horizontal lists (favourites, history, more), a renew button, an
 * account label and two time labels, all filled from variables passed to typed setters or to
 * setVariable. Each setter stores its value, ORs one bit into mDirtyFlags under the object lock,
 * notifies listeners and requests a rebind. executeBindings later takes and clears the bits and
 * refreshes only the view groups whose bits are set. Bit 0x20 is the "everything" bit set by
 * invalidateAll, and every group mask includes it. setCurrUrl only stores its value and triggers
 * nothing.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views found by id are listed here, at slots 8–12; mapBindings fills slots 0–7 from the
     * layout's bound views, which are the ones whose tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.my_rl_top, 8);
        sViewsWithIds.put(R.id.my_icon, 9);
        sViewsWithIds.put(R.id.my_tv_fav, 10);
        sViewsWithIds.put(R.id.my_tv_his, 11);
        sViewsWithIds.put(R.id.my_tv_more, 12);
    }
    /**
     * Starts with all bits set so the first pass refreshes everything. Bits: 0x2 moreList, 0x4
     * accountInfo, 0x8 favList, 0x10 hisList, 0x20 everything; 0x40–0x200 are set only on the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 13 is the highest slot, 12, plus one, so adding a view means raising this
        // count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes its slot in the order of the superclass constructor's parameters. The 0
        // local field count means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (HListView) bindings[5]
            , (HListView) bindings[6]
            , (ImageView) bindings[9]
            , (HListView) bindings[7]
            , (Button) bindings[4]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags mapBindings used to locate the bound views.
        this.mboundView0.setTag(null);
        this.myFavlist.setTag(null);
        this.myHislist.setTag(null);
        this.myMorelist.setTag(null);
        this.myRenew.setTag(null);
        this.mySnid.setTag(null);
        this.myTime.setTag(null);
        this.myTime2.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x20 alone is enough: every mask in
                // executeBindings contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false so the caller knows this layout has no such variable.
        if (43 == variableId) {
            setCurrUrl((String) variable);
        }
        else if (136 == variableId) {
            setMoreList((List) variable);
        }
        else if (2 == variableId) {
            setAccountInfo((AccountSuccessInfo) variable);
        }
        else if (59 == variableId) {
            setFavList((List) variable);
        }
        else if (66 == variableId) {
            setHisList((List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrUrl(String CurrUrl) {
        // Stores only. It sets no dirty bit, sends no notification, and executeBindings never
        // reads mCurrUrl, so no view changes.
        this.mCurrUrl = CurrUrl;
    }

    @Override
    public void setMoreList(List MoreList) {
        this.mMoreList = MoreList;
        // The lock keeps this OR from racing with executeBindings, which copies and clears the
        // flags. Notification and the rebind request run outside it.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setAccountInfo(AccountSuccessInfo AccountInfo) {
        this.mAccountInfo = AccountInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setFavList(List FavList) {
        this.mFavList = FavList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setHisList(List HisList) {
        this.mHisList = HisList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter called during the pass sets
        // a fresh bit for a later pass instead of having it wiped.
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass uses one set of values.
        List moreList = mMoreList;
        AccountSuccessInfo accountInfo = mAccountInfo;
        List favList = mFavList;
        List hisList = mHisList;

        // 0x24 is the accountInfo bit 0x4 plus the everything bit 0x20.
        long com0 = dirtyFlags & 0x24L;
        long expTime = 0;
        boolean bindBoolean = false;
        String propertytimebind = null;
        int renewVisibility = 0;
        if (com0 != 0) {
                long renewTime = 0;
                // A null accountInfo leaves both times at 0. The labels are then built from time
                // 0, and the renew button stays visible.
                if(accountInfo != null) {
                        renewTime = accountInfo.getRenewTime();
                        expTime = accountInfo.getExpTime();
                }
                String renewDate = TimeUtils.getYMDTime2(renewTime);
                // an expiry time of -1 marks an account without end date
                bindBoolean = expTime == -1;
                if(bindBoolean) {
                        // Records the branch on the local copy. 0x40 means the formatted expiry
                        // date is needed, and it is checked when sdexpTime is computed.
                        dirtyFlags |= 0x80L | 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x100L;
                }
                propertytimebind = (myTime.getResources().getString(R.string.my_activetime) + renewDate);
                // 8 is View.GONE and 0 is View.VISIBLE. For example, expTime -1 gives bindBoolean
                // true, flags |= 0x280, a hidden renew button, and myTime2 shows my_exptime
                // followed by deadline_unlimit.
                renewVisibility = bindBoolean ? 8 : 0;
        }
        // The date is formatted only when 0x40 was set, so for an unlimited account sdexpTime
        // stays null and is not used.
        String sdexpTime = (dirtyFlags & 0x40L) != 0 ? TimeUtils.getYMDTime2(expTime) : null;
        String propertydsdexpTime = null;
        if (com0 != 0) {
                String expText = bindBoolean ? myTime2.getResources().getString(R.string.deadline_unlimit) : sdexpTime;
                propertydsdexpTime = (myTime2.getResources().getString(R.string.my_exptime) + expText);
        }

        // 0x28 is the favList bit 0x8 plus the everything bit. All three lists go through the same
        // adapter helper with 0 as the last argument.
        if((dirtyFlags & 0x28) != 0) {
                MyDateBindingMethodUtil.bindMyHisListAdapter(this.myFavlist, favList, 0);
        }
        if ((dirtyFlags & 0x30) != 0) {
            MyDateBindingMethodUtil.bindMyHisListAdapter(this.myHislist, hisList, 0);
        }
        if ((dirtyFlags & 0x22) != 0) {
            MyDateBindingMethodUtil.bindMyHisListAdapter(this.myMorelist, moreList, 0);
        }
        // All account-dependent views update together. bindAccount receives accountInfo even when
        // it is null.
        if (com0 != 0) {
                this.myRenew.setVisibility(renewVisibility);
                MyDateBindingMethodUtil.bindAccount(this.mySnid, accountInfo);
                TextViewBindingAdapter.setText(this.myTime, propertytimebind);
                TextViewBindingAdapter.setText(this.myTime2, propertydsdexpTime);
        }
    }
}
