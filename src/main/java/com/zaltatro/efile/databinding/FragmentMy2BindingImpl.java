/*
 * Binds a fragment layout's views to a set of nullable variables. Each tracked setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings later reads the collected bits
 * and pushes only the changed values into the views. The constructor finds the views through
 * mapBindings, passes most of them to the superclass and keeps eight of them as fields, then calls
 * invalidateAll so the first pass refreshes everything. mDirtyFlags is the state shared between
 * the setters and the binding pass, and it is only read or written under the instance lock. One
 * integer selects which of six content layouts is visible, boolean flags set the visibility and
 * focusability of the left items, and two lists feed six horizontal list views.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.fragments.FragmentMy2;
import com.zaltatro.efile.controls.datebindings.MyDateBindingMethodUtil;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.view.MyLeftCateLinearLayout;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The superclass holds the named view fields and the variable fields read here; this class adds
 * the dirty-bit bookkeeping and the code that copies variables into views.
 */
public class FragmentMy2BindingImpl extends FragmentMy2Binding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings receives no
     * include information.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 24 to 41 of the bindings
     * array, so mapBindings can place them at fixed positions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root of the layout, kept here because the superclass constructor receives no field for it.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Shows CurrVersion.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Views 16, 17 and 18 all show FavList, with mode arguments 0, 2 and 1, and get list listener
     * index 0.
     */
    @NonNull
    private final HListView mboundView16;
    @NonNull
    private final HListView mboundView17;
    @NonNull
    private final HListView mboundView18;
    /**
     * Views 20, 21 and 22 all show HisList, with mode arguments 0, 2 and 1, and get list listener
     * index 1.
     */
    @NonNull
    private final HListView mboundView20;
    @NonNull
    private final HListView mboundView21;
    @NonNull
    private final HListView mboundView22;
    /**
     * Shows Mac.
     */
    @NonNull
    private final TextView mboundView8;
    /**
     * Pending-change bits. Bit 0x800000 means refresh everything and is part of every mask tested
     * in executeBindings. Each tracked setter owns one lower bit, for example 2 for IsHideExpTip
     * and 0x20000 for IsShowItem.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cate_layout, 24);
        sViewsWithIds.put(R.id.left_line, 25);
        sViewsWithIds.put(R.id.tv_code, 26);
        sViewsWithIds.put(R.id.tv_activate_time_tip, 27);
        sViewsWithIds.put(R.id.tv_activate_time, 28);
        sViewsWithIds.put(R.id.tv_exp, 29);
        sViewsWithIds.put(R.id.test, 30);
        sViewsWithIds.put(R.id.tv_site_info, 31);
        sViewsWithIds.put(R.id.btn_fav_more, 32);
        sViewsWithIds.put(R.id.btn_his_more, 33);
        sViewsWithIds.put(R.id.rl_p2p_live, 34);
        sViewsWithIds.put(R.id.iv_p2p_live_switch, 35);
        sViewsWithIds.put(R.id.rl_p2p_live_tv, 36);
        sViewsWithIds.put(R.id.rl_p2p_vod, 37);
        sViewsWithIds.put(R.id.iv_p2p_vod_switch, 38);
        sViewsWithIds.put(R.id.rl_p2p_vod_tv, 39);
        sViewsWithIds.put(R.id.rl_record, 40);
        sViewsWithIds.put(R.id.rl_record_tv, 41);
    }

    /**
     * mapBindings walks root and collects 42 views into an array indexed by slot. Slots 0 to 23
     * come from the layout's binding tags, and slots 24 to 41 come from sViewsWithIds.
     */
    public FragmentMy2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, (Object[]) ViewDataBinding.mapBindings(bindingComponent, root, 42, (ViewDataBinding.IncludedLayouts) sIncludes, (SparseIntArray) sViewsWithIds));
    }

    /**
     * Every cast must match the view type in the layout, or a ClassCastException is thrown. The 0
     * passed to super is the number of observed fields, which is consistent with onFieldChange
     * always returning false.
     */
    private FragmentMy2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[13], (Button) bindings[11], (Button) bindings[32], (Button) bindings[33], (MyLeftCateLinearLayout) bindings[1], (MyLeftCateLinearLayout) bindings[2], (MyLeftCateLinearLayout) bindings[3], (MyLeftCateLinearLayout) bindings[4], (MyLeftCateLinearLayout) bindings[5], (MyLeftCateLinearLayout) bindings[6], (LinearLayout) bindings[24], (LinearLayout) bindings[15], (LinearLayout) bindings[19], (LinearLayout) bindings[7], (ImageView) bindings[35], (ImageView) bindings[38], (ImageView) bindings[14], (ImageView) bindings[25], (LinearLayout) bindings[23], (LinearLayout) bindings[34], (MyLeftCateLinearLayout) bindings[36], (LinearLayout) bindings[37], (MyLeftCateLinearLayout) bindings[39], (RelativeLayout) bindings[40], (MyLeftCateLinearLayout) bindings[41], (LinearLayout) bindings[12], (TextView) bindings[30], (TextView) bindings[28], (TextView) bindings[27], (TextView) bindings[26], (TextView) bindings[29], (TextView) bindings[9], (TextView) bindings[31]);
        // Overwritten by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find each view, so those views are left
        // with a null tag.
        this.appmobileLayout.setTag(null);
        this.btRenew.setTag(null);
        this.cateItem1.setTag(null);
        this.cateItem2.setTag(null);
        this.cateItem3.setTag(null);
        this.cateItem4.setTag(null);
        this.cateItem5.setTag(null);
        this.cateItem6.setTag(null);
        this.favLayout.setTag(null);
        this.hisLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.ivQrcode.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView16 = (HListView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (HListView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (HListView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (HListView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (HListView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (HListView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.moreLayout.setTag(null);
        this.suportLayout.setTag(null);
        this.tvExpTip.setTag(null);
        // Links this binding to root so the framework can look it up from the view later.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, so every view gets its initial
        // value and the listeners are installed.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8388608L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (101 == variableId) {
            setIsShowItem1((Boolean) variable);
            return true;
        } else if (80 == variableId) {
            setIsHideExpTip((Boolean) variable);
            return true;
        } else if (102 == variableId) {
            setIsShowItem2((Boolean) variable);
            return true;
        } else if (35 == variableId) {
            setCurrQrUrl((String) variable);
            return true;
        } else if (65 == variableId) {
            setFocusableItem6((Boolean) variable);
            return true;
        } else if (129 == variableId) {
            setMac((String) variable);
            return true;
        } else if (60 == variableId) {
            setFocusableItem1((Boolean) variable);
            return true;
        } else if (44 == variableId) {
            setCurrVersion((String) variable);
            return true;
        } else if (105 == variableId) {
            setIsShowItem5((Boolean) variable);
            return true;
        } else if (62 == variableId) {
            setFocusableItem3((Boolean) variable);
            return true;
        } else if (106 == variableId) {
            setIsShowItem6((Boolean) variable);
            return true;
        } else if (81 == variableId) {
            setIsHideRenew((Boolean) variable);
            return true;
        } else if (66 == variableId) {
            setHisList((List) variable);
            return true;
        } else if (61 == variableId) {
            setFocusableItem2((Boolean) variable);
            return true;
        } else if (78 == variableId) {
            setIsHideAppMobile((Boolean) variable);
            return true;
        } else if (103 == variableId) {
            setIsShowItem3((Boolean) variable);
            return true;
        } else if (64 == variableId) {
            setFocusableItem5((Boolean) variable);
            return true;
        } else if (100 == variableId) {
            setIsShowItem((Integer) variable);
            return true;
        } else if (2 == variableId) {
            setAccountInfo((AccountSuccessInfo) variable);
            return true;
        } else if (59 == variableId) {
            setFavList((List) variable);
            return true;
        } else if (104 == variableId) {
            setIsShowItem4((Boolean) variable);
            return true;
        } else if (63 == variableId) {
            setFocusableItem4((Boolean) variable);
            return true;
        } else if (82 != variableId) {
            return false;
        } else {
            setIsHideSupport((Boolean) variable);
            return true;
        }
    }

    /**
     * Only stores the value; it sets no dirty bit, sends no notification and requests no rebind.
     */
    @Override
    public void setAccountInfo(@Nullable AccountSuccessInfo AccountInfo) {
        this.mAccountInfo = AccountInfo;
    }

    /**
     * IsShowItem1 to IsShowItem6 are handled the same way: stored with no dirty bit and no rebind
     * request.
     */
    @Override
    public void setIsShowItem1(@Nullable Boolean IsShowItem1) {
        this.mIsShowItem1 = IsShowItem1;
    }

    @Override
    public void setIsShowItem2(@Nullable Boolean IsShowItem2) {
        this.mIsShowItem2 = IsShowItem2;
    }

    @Override
    public void setIsShowItem3(@Nullable Boolean IsShowItem3) {
        this.mIsShowItem3 = IsShowItem3;
    }

    @Override
    public void setIsShowItem4(@Nullable Boolean IsShowItem4) {
        this.mIsShowItem4 = IsShowItem4;
    }

    @Override
    public void setIsShowItem5(@Nullable Boolean IsShowItem5) {
        this.mIsShowItem5 = IsShowItem5;
    }

    @Override
    public void setIsShowItem6(@Nullable Boolean IsShowItem6) {
        this.mIsShowItem6 = IsShowItem6;
    }

    /**
     * Stores the value, ORs bit 2 under the lock, notifies id 80 and requests a rebind. The lock
     * keeps this OR from interleaving with executeBindings' read-and-clear. Several calls made
     * before the pass merge into a single update.
     */
    @Override
    public void setIsHideExpTip(@Nullable Boolean IsHideExpTip) {
        this.mIsHideExpTip = IsHideExpTip;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    /**
     * Bit 8 makes the next pass reload the QR image. No equality check is made, so setting the
     * same URL again still reloads it.
     */
    @Override
    public void setCurrQrUrl(@Nullable String CurrQrUrl) {
        this.mCurrQrUrl = CurrQrUrl;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Bit 16 controls only the focusability of cateItem6.
     */
    @Override
    public void setFocusableItem6(@Nullable Boolean FocusableItem6) {
        this.mFocusableItem6 = FocusableItem6;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    /**
     * Bit 32 updates the text of mboundView8.
     */
    @Override
    public void setMac(@Nullable String Mac) {
        this.mMac = Mac;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    /**
     * Bit 64 controls the focusability of cateItem1.
     */
    @Override
    public void setFocusableItem1(@Nullable Boolean FocusableItem1) {
        this.mFocusableItem1 = FocusableItem1;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Bit 128 updates the text of mboundView10.
     */
    @Override
    public void setCurrVersion(@Nullable String CurrVersion) {
        this.mCurrVersion = CurrVersion;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Bit 512 controls the focusability of cateItem3.
     */
    @Override
    public void setFocusableItem3(@Nullable Boolean FocusableItem3) {
        this.mFocusableItem3 = FocusableItem3;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /**
     * Bit 2048 controls the visibility of btRenew.
     */
    @Override
    public void setIsHideRenew(@Nullable Boolean IsHideRenew) {
        this.mIsHideRenew = IsHideRenew;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * Bit 4096 rebinds all three history list views at once.
     */
    @Override
    public void setHisList(@Nullable List HisList) {
        this.mHisList = HisList;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Bit 8192 controls the focusability of cateItem2.
     */
    @Override
    public void setFocusableItem2(@Nullable Boolean FocusableItem2) {
        this.mFocusableItem2 = FocusableItem2;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Bit 0x4000 controls the visibility of the left item cateItem5, not of appmobileLayout.
     */
    @Override
    public void setIsHideAppMobile(@Nullable Boolean IsHideAppMobile) {
        this.mIsHideAppMobile = IsHideAppMobile;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    /**
     * Bit 0x10000 controls the focusability of cateItem5.
     */
    @Override
    public void setFocusableItem5(@Nullable Boolean FocusableItem5) {
        this.mFocusableItem5 = FocusableItem5;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    /**
     * Bit 0x20000. A single change re-evaluates the visibility of all six content layouts.
     */
    @Override
    public void setIsShowItem(@Nullable Integer IsShowItem) {
        this.mIsShowItem = IsShowItem;
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    /**
     * Bit 0x80000 rebinds all three favourite list views at once.
     */
    @Override
    public void setFavList(@Nullable List FavList) {
        this.mFavList = FavList;
        synchronized (this) {
            this.mDirtyFlags |= 524288;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Bit 0x200000 controls the focusability of cateItem4.
     */
    @Override
    public void setFocusableItem4(@Nullable Boolean FocusableItem4) {
        this.mFocusableItem4 = FocusableItem4;
        synchronized (this) {
            this.mDirtyFlags |= 2097152;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Bit 0x400000 controls the visibility of the left item cateItem4.
     */
    @Override
    public void setIsHideSupport(@Nullable Boolean IsHideSupport) {
        this.mIsHideSupport = IsHideSupport;
        synchronized (this) {
            this.mDirtyFlags |= 4194304;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the bits here rather than at the end means a setter that runs during the
            // pass leaves its bit set for the next pass instead of losing it.
            this.mDirtyFlags = 0;
        }
        // Each field is read once, so the whole pass works from one set of values.
        Boolean IsHideExpTip = this.mIsHideExpTip;
        String CurrQrUrl = this.mCurrQrUrl;
        Boolean FocusableItem6 = this.mFocusableItem6;
        String Mac = this.mMac;
        Boolean FocusableItem1 = this.mFocusableItem1;
        String CurrVersion = this.mCurrVersion;
        Boolean FocusableItem3 = this.mFocusableItem3;
        Boolean IsHideRenew = this.mIsHideRenew;
        List HisList = this.mHisList;
        Boolean FocusableItem2 = this.mFocusableItem2;
        Boolean IsHideAppMobile = this.mIsHideAppMobile;
        Boolean FocusableItem5 = this.mFocusableItem5;
        Integer IsShowItem = this.mIsShowItem;
        List FavList = this.mFavList;
        Boolean FocusableItem4 = this.mFocusableItem4;
        Boolean IsHideSupport = this.mIsHideSupport;
        // 8 is View.GONE; the 0 used below is View.VISIBLE.
        int hiddenVisibility = 8;

        // 0x800002 is the full-refresh bit plus IsHideExpTip's bit. Every variable below is
        // checked with the same pattern.
        long expTipFlags = dirtyFlags & 0x800002L;
        int expTipVisibility;
        if (expTipFlags != 0) {
            // safeUnbox turns a null Boolean into false, so a null IsHideExpTip leaves the tip
            // VISIBLE.
            boolean isHideExpTipValue = ViewDataBinding.safeUnbox(IsHideExpTip);
            if (expTipFlags != 0) {
                dirtyFlags |= isHideExpTipValue ? 134217728L : 67108864L;
            }
            if (isHideExpTipValue) {
                expTipVisibility = 8;
            } else {
                expTipVisibility = 0;
            }
        } else {
            // This default never reaches tvExpTip, because its setVisibility call is guarded by
            // the same mask.
            expTipVisibility = 0;
        }
        boolean focusableItem6Value;
        if ((dirtyFlags & 0x800010L) != 0) {
            focusableItem6Value = ViewDataBinding.safeUnbox(FocusableItem6);
        } else {
            focusableItem6Value = false;
        }
        // A null FocusableItem1 unboxes to false, which makes cateItem1 not focusable.
        boolean focusableItem1Value = (dirtyFlags & 0x800040L) != 0 ? ViewDataBinding.safeUnbox(FocusableItem1) : false;
        boolean focusableItem3Value = (dirtyFlags & 0x800200L) != 0 ? ViewDataBinding.safeUnbox(FocusableItem3) : false;
        long renewFlags = dirtyFlags & 0x800800L;
        int renewVisibility;
        if (renewFlags != 0) {
            // The same null rule applies here: a null IsHideRenew keeps btRenew VISIBLE.
            boolean isHideRenewValue = ViewDataBinding.safeUnbox(IsHideRenew);
            if (renewFlags != 0) {
                dirtyFlags |= isHideRenewValue ? 34359738368L : 17179869184L;
            }
            if (isHideRenewValue) {
                renewVisibility = 8;
            } else {
                renewVisibility = 0;
            }
        } else {
            renewVisibility = 0;
        }
        boolean focusableItem2Value = (dirtyFlags & 0x802000L) != 0 ? ViewDataBinding.safeUnbox(FocusableItem2) : false;
        long appMobileFlags = dirtyFlags & 0x804000L;
        int appMobileItemVisibility;
        if (appMobileFlags != 0) {
            // A null IsHideAppMobile keeps cateItem5 VISIBLE.
            boolean isHideAppMobileValue = ViewDataBinding.safeUnbox(IsHideAppMobile);
            if (appMobileFlags != 0) {
                dirtyFlags |= isHideAppMobileValue ? 137438953472L : 68719476736L;
            }
            if (isHideAppMobileValue) {
                appMobileItemVisibility = 8;
            } else {
                appMobileItemVisibility = 0;
            }
        } else {
            appMobileItemVisibility = 0;
        }
        boolean focusableItem5Value;
        if ((dirtyFlags & 0x810000L) != 0) {
            focusableItem5Value = ViewDataBinding.safeUnbox(FocusableItem5);
        } else {
            focusableItem5Value = false;
        }
        long showItemFlags = dirtyFlags & 0x820000L;
        int hisVisibility;
        int appmobileVisibility;
        int supportVisibility;
        int moreVisibility;
        int favVisibility;
        int infoVisibility;
        if (showItemFlags != 0) {
            // only the layout of the selected left item is shown
            int showItem = ViewDataBinding.safeUnbox(IsShowItem);
            // Value mapping: 1 favourites, 2 history, 3 info, 4 support, 5 appmobile, 6 more.
            boolean isShowHis = showItem == 2;
            boolean isShowAppmobile = showItem == 5;
            boolean isShowSupport = showItem == 4;
            boolean isShowMore = showItem == 6;
            boolean isShowFav = showItem == 1;
            boolean isShowInfo = showItem == 3;
            if (showItemFlags != 0) {
                dirtyFlags |= isShowHis ? 2199023255552L : 1099511627776L;
            }
            if ((dirtyFlags & 0x820000L) != 0) {
                dirtyFlags |= isShowAppmobile ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x820000L) != 0) {
                dirtyFlags |= isShowSupport ? 8796093022208L : 4398046511104L;
            }
            if ((dirtyFlags & 0x820000L) != 0) {
                dirtyFlags |= isShowMore ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0x820000L) != 0) {
                dirtyFlags |= isShowFav ? 8589934592L : 4294967296L;
            }
            if ((dirtyFlags & 0x820000L) != 0) {
                dirtyFlags |= isShowInfo ? 536870912L : 268435456L;
            }
            // For example, showItem 4 gives suportLayout 0 and the other five 8. A value of 0, or
            // any value outside 1 to 6, hides all six layouts.
            hisVisibility = isShowHis ? 0 : 8;
            appmobileVisibility = isShowAppmobile ? 0 : 8;
            supportVisibility = isShowSupport ? 0 : 8;
            moreVisibility = isShowMore ? 0 : 8;
            favVisibility = isShowFav ? 0 : 8;
            infoVisibility = isShowInfo ? 0 : 8;
        } else {
            // These defaults are never applied, because the six setVisibility calls use the same
            // 0x820000 mask.
            appmobileVisibility = 0;
            infoVisibility = 0;
            hisVisibility = 0;
            supportVisibility = 0;
            moreVisibility = 0;
            favVisibility = 0;
        }
        boolean focusableItem4Value = (dirtyFlags & 0xa00000L) != 0 ? ViewDataBinding.safeUnbox(FocusableItem4) : false;
        long supportFlags = dirtyFlags & 0xc00000L;
        int supportItemVisibility;
        if (supportFlags != 0) {
            // A null IsHideSupport keeps cateItem4 VISIBLE.
            boolean isHideSupportValue = ViewDataBinding.safeUnbox(IsHideSupport);
            if (supportFlags != 0) {
                dirtyFlags |= isHideSupportValue ? 2147483648L : 1073741824L;
            }
            // Gives the same result as the ternaries above: VISIBLE when not hidden, otherwise
            // GONE through hiddenVisibility.
            supportItemVisibility = !isHideSupportValue ? 0 : hiddenVisibility;
        } else {
            supportItemVisibility = 0;
        }
        // All six layouts are updated together because they all depend on IsShowItem alone.
        if ((dirtyFlags & 0x820000L) != 0) {
            this.appmobileLayout.setVisibility(appmobileVisibility);
            this.favLayout.setVisibility(favVisibility);
            this.hisLayout.setVisibility(hisVisibility);
            this.infoLayout.setVisibility(infoVisibility);
            this.moreLayout.setVisibility(moreVisibility);
            this.suportLayout.setVisibility(supportVisibility);
        }
        if ((dirtyFlags & 0x800800L) != 0) {
            this.btRenew.setVisibility(renewVisibility);
        }
        if ((dirtyFlags & 0x800040L) != 0) {
            this.cateItem1.setFocusable(focusableItem1Value);
        }
        // Listeners are installed only on the full-refresh bit, that is, after construction or
        // invalidateAll; no individual setter triggers this block. The left items get indexes 1 to
        // 6, the same values IsShowItem uses. The favourite list views get 0 and the history list
        // views get 1.
        if ((dirtyFlags & 0x800000L) != 0) {
            FragmentMy2.setLeftCateListener(this.cateItem1, 1);
            FragmentMy2.setLeftCateListener(this.cateItem2, 2);
            FragmentMy2.setLeftCateListener(this.cateItem3, 3);
            FragmentMy2.setLeftCateListener(this.cateItem4, 4);
            FragmentMy2.setLeftCateListener(this.cateItem5, 5);
            FragmentMy2.setLeftCateListener(this.cateItem6, 6);
            FragmentMy2.setFavHisListListener(this.mboundView16, 0);
            FragmentMy2.setFavHisListListener(this.mboundView17, 0);
            FragmentMy2.setFavHisListListener(this.mboundView18, 0);
            FragmentMy2.setFavHisListListener(this.mboundView20, 1);
            FragmentMy2.setFavHisListListener(this.mboundView21, 1);
            FragmentMy2.setFavHisListListener(this.mboundView22, 1);
        }
        if ((dirtyFlags & 0x802000L) != 0) {
            this.cateItem2.setFocusable(focusableItem2Value);
        }
        if ((dirtyFlags & 0x800200L) != 0) {
            this.cateItem3.setFocusable(focusableItem3Value);
        }
        // cateItem4 has two independent inputs: focusability from bit 0x200000 here, and
        // visibility from IsHideSupport's bit 0x400000 just below.
        if ((dirtyFlags & 0xa00000L) != 0) {
            this.cateItem4.setFocusable(focusableItem4Value);
        }
        if ((dirtyFlags & 0xc00000L) != 0) {
            this.cateItem4.setVisibility(supportItemVisibility);
        }
        if ((dirtyFlags & 0x810000L) != 0) {
            this.cateItem5.setFocusable(focusableItem5Value);
        }
        // cateItem5's visibility comes from IsHideAppMobile, separate from its focusability above.
        if ((dirtyFlags & 0x804000L) != 0) {
            this.cateItem5.setVisibility(appMobileItemVisibility);
        }
        if ((dirtyFlags & 0x800010L) != 0) {
            this.cateItem6.setFocusable(focusableItem6Value);
        }
        if ((dirtyFlags & 0x800008L) != 0) {
            // Reloads the image whenever CurrQrUrl is set or a full refresh runs, passing
            // CurrQrUrl even when it is null.
            MyDateBindingMethodUtil.loadBitmapImage(this.ivQrcode, CurrQrUrl, null);
        }
        if ((dirtyFlags & 0x800080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, CurrVersion);
        }
        // A FavList change rebinds the three favourite views, each with a different mode argument.
        if ((dirtyFlags & 0x880000L) != 0) {
            MyDateBindingMethodUtil.bindMyHisListAdapter(this.mboundView16, FavList, 0);
            MyDateBindingMethodUtil.bindMyHisListAdapter(this.mboundView17, FavList, 2);
            MyDateBindingMethodUtil.bindMyHisListAdapter(this.mboundView18, FavList, 1);
        }
        // HisList goes through the same adapter, with the same three mode arguments, onto the
        // history views.
        if ((dirtyFlags & 0x801000L) != 0) {
            MyDateBindingMethodUtil.bindMyHisListAdapter(this.mboundView20, HisList, 0);
            MyDateBindingMethodUtil.bindMyHisListAdapter(this.mboundView21, HisList, 2);
            MyDateBindingMethodUtil.bindMyHisListAdapter(this.mboundView22, HisList, 1);
        }
        if ((dirtyFlags & 0x800020L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text content is unchanged.
            TextViewBindingAdapter.setText(this.mboundView8, Mac);
        }
        if ((dirtyFlags & 0x800002L) != 0) {
            // Applied last, but this order does not matter, because each view update depends only
            // on its own mask.
            this.tvExpTip.setVisibility(expTipVisibility);
        }
    }
}
