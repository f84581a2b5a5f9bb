/*
 * Binds the premium player screen: it locates 49 views under the inflated root, passes most of
 * them to the parent binding's fields, and keeps the root, two images and one text view here. The
 * two Boolean variables isFav and isLock each choose a drawable for one image, and isLock also
 * chooses the text. Both values are also passed on to the included menu layout binding. Setters
 * mark dirty bits under the instance lock and request a rebind. executeBindings takes a snapshot
 * of those bits and updates only the affected views. The included binding shares this binding's
 * lifecycle owner, invalidation, pending state and execution pass.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zaltatro.efile.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class JointvPremiumPlayerBindingImpl extends JointvPremiumPlayerBinding  {

    /**
     * The 49-slot table declares one include inside the view group at slot 5: the
     * jointv_premium_menu_layout binding, which mapBindings stores at slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot index, so that mapBindings places each matching view at slots 6
     * and 8 through 48 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        sIncludes.setIncludes(5, new String[] {"jointv_premium_menu_layout"}, new int[] {7}, new int[] {R.layout.jointv_premium_menu_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_media_control, 6);
        sViewsWithIds.put(R.id.premium_bg, 8);
        sViewsWithIds.put(R.id.premium_syslayout, 9);
        sViewsWithIds.put(R.id.tv_pvod_title, 10);
        sViewsWithIds.put(R.id.tv_pvod_rating, 11);
        sViewsWithIds.put(R.id.tv_pvod_releasedata, 12);
        sViewsWithIds.put(R.id.tv_pvod_genre, 13);
        sViewsWithIds.put(R.id.tv_pvod_directedbyname, 14);
        sViewsWithIds.put(R.id.tv_pvod_directedby, 15);
        sViewsWithIds.put(R.id.rl_duration, 16);
        sViewsWithIds.put(R.id.tv_pvod_durationname, 17);
        sViewsWithIds.put(R.id.tv_pvod_duration, 18);
        sViewsWithIds.put(R.id.rl_plot, 19);
        sViewsWithIds.put(R.id.tv_pvod_plotname, 20);
        sViewsWithIds.put(R.id.tv_pvod_plot, 21);
        sViewsWithIds.put(R.id.bt_fullscrren, 22);
        sViewsWithIds.put(R.id.favbt, 23);
        sViewsWithIds.put(R.id.lockbt, 24);
        sViewsWithIds.put(R.id.premium_player, 25);
        sViewsWithIds.put(R.id.video_title, 26);
        sViewsWithIds.put(R.id.rl_loading, 27);
        sViewsWithIds.put(R.id.RelativeLayout_login_loading, 28);
        sViewsWithIds.put(R.id.flow_rate, 29);
        sViewsWithIds.put(R.id.tv_buffer, 30);
        sViewsWithIds.put(R.id.re_infobar, 31);
        sViewsWithIds.put(R.id.tv_infobar_num, 32);
        sViewsWithIds.put(R.id.tv_infobar_img, 33);
        sViewsWithIds.put(R.id.linearlayout_infobar, 34);
        sViewsWithIds.put(R.id.tv_infobar_channel_name, 35);
        sViewsWithIds.put(R.id.tv_infobar_info, 36);
        sViewsWithIds.put(R.id.tv_infobar_num_series, 37);
        sViewsWithIds.put(R.id.premium_funtion, 38);
        sViewsWithIds.put(R.id.rl_seriespart, 39);
        sViewsWithIds.put(R.id.tv_Synopsis_pserials_part_tip, 40);
        sViewsWithIds.put(R.id.Synopsis_pserials_part, 41);
        sViewsWithIds.put(R.id.rl_series, 42);
        sViewsWithIds.put(R.id.tv_Synopsis_pserials_series_tip, 43);
        sViewsWithIds.put(R.id.Synopsis_pserials_series, 44);
        sViewsWithIds.put(R.id.tv_player_recommends, 45);
        sViewsWithIds.put(R.id.bt_more, 46);
        sViewsWithIds.put(R.id.rv_player_recommends, 47);
        sViewsWithIds.put(R.id.premium_player_stop, 48);
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * Shows the favourite drawable chosen from isFav.
     */
    private final ImageView mboundView1;
    /**
     * Shows the lock drawable chosen from isLock.
     */
    private final ImageView mboundView2;
    /**
     * Shows the lock or unlock string chosen from isLock.
     */
    private final TextView mboundView3;

    public JointvPremiumPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills a 49-entry array, which the private
        // constructor below unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private JointvPremiumPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and the only one is the included menu
        // binding at local id 0. The casts must match the parent constructor's parameter order
        // slot by slot, or a view lands in the wrong field or a ClassCastException is thrown.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.GridView) bindings[44]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[6]
            , (com.zaltatro.efile.databinding.JointvPremiumMenuLayoutBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[38]
            , (com.zaltatro.efile.controls.ijk.IjkVideoView) bindings[25]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[39]
            , (com.zaltatro.efile.view.horizontal.HListView) bindings[47]
            , (android.widget.TextView) bindings[30]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (com.zaltatro.efile.view.MarqueeTextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[26]
            );
        this.RelativeLayoutMenuList.setTag(null);
        // Registers the include so that its change notifications arrive in onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.includeMenuLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlPremiumPlayer.setTag(null);
        setRootTag(root);
        // Setting the bits for every variable means the first pass fills all bound views, even if
        // no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. Both masks used in executeBindings contain it
                // (0xa = 0x8|0x2, 0xc = 0x8|0x4), so both the fav and the lock blocks run.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated as well, so it rebinds everything in its own pass.
        includeMenuLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has dirty bits or the include reports its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeMenuLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 76 and 83 are the variable ids for isFav and isLock. Any other id returns false, and a
        // value that is not a Boolean fails at the cast.
        if (76 == variableId) {
            setIsFav((Boolean) variable);
        }
        else if (83 == variableId) {
            setIsLock((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFav(Boolean IsFav) {
        // A null value is accepted and is later shown as the not-set state.
        this.mIsFav = IsFav;
        synchronized(this) {
            // Bit 0x2 marks isFav. Property 76 is then notified, and the rebind is queued.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setIsLock(Boolean IsLock) {
        this.mIsLock = IsLock;
        synchronized(this) {
            // Bit 0x4 marks isLock. Property 83 is then notified, and the rebind is queued.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as its host.
        includeMenuLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMenuLayout((com.zaltatro.efile.databinding.JointvPremiumMenuLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeMenuLayout(JointvPremiumMenuLayoutBinding IncludeMenuLayout, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets bit 0x1. No mask in executeBindings
        // tests that bit, so its only effect is a queued pass, in which executeBindingsOn still
        // runs the include.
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
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a setter that runs during binding
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so a single pass uses consistent values.
        java.lang.Boolean isFav = mIsFav;
        java.lang.Boolean isLock = mIsLock;
        java.lang.String javaLangStringLockIsLockMboundView3AndroidStringUnlockMboundView3AndroidStringLockJavaLangObjectNull = null;
        android.graphics.drawable.Drawable javaLangObjectNullRRDrawableDetailLockAddedComX4GCHSZEfileX34GMXQmfudhUUVSB8G8SX4FMCsImeVfGCA = null;
        boolean protoDynamicBoolIsLockModelGetProgramObjectIsLockLiveDetailJava = false;
        boolean protoDynamicBoolIsFavModelGetProgramObjectIsFavLiveDetailJava = false;
        android.graphics.drawable.Drawable javaLangObjectNullRRDrawableDetailFavAddedComX4GCHSZEfileX34GMVrUUAIVDxACidxY9AXChCWdH5sCA = null;

        // Runs when isFav changed or everything was invalidated.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null isFav keeps the default false, so it shows detail_fav_nomal.
                if (isFav != null) {
                    // read isFav
                    protoDynamicBoolIsFavModelGetProgramObjectIsFavLiveDetailJava = isFav;
                }
            if((dirtyFlags & 0xaL) != 0) {
                // Bits 0x20 and 0x10 are only set on the local copy, and nothing later reads them.
                if(protoDynamicBoolIsFavModelGetProgramObjectIsFavLiveDetailJava) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read isFav ? @drawable/detail_fav_added : @drawable/detail_fav_nomal
                javaLangObjectNullRRDrawableDetailFavAddedComX4GCHSZEfileX34GMVrUUAIVDxACidxY9AXChCWdH5sCA = (protoDynamicBoolIsFavModelGetProgramObjectIsFavLiveDetailJava) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.detail_fav_added)) : (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.detail_fav_nomal));
        }
        // Example: isLock TRUE gives the unlock string and detail_lock_added, while FALSE or null
        // gives the lock string and detail_lock_nomal.
        if ((dirtyFlags & 0xcL) != 0) {



                if (isLock != null) {
                    // read isLock
                    protoDynamicBoolIsLockModelGetProgramObjectIsLockLiveDetailJava = isLock;
                }
            if((dirtyFlags & 0xcL) != 0) {
                // Like the fav block, these extra bits stay in the local copy only.
                if(protoDynamicBoolIsLockModelGetProgramObjectIsLockLiveDetailJava) {
                        dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                }
            }


                // read isLock ? @string/unlock : @string/lock
                javaLangStringLockIsLockMboundView3AndroidStringUnlockMboundView3AndroidStringLockJavaLangObjectNull = (protoDynamicBoolIsLockModelGetProgramObjectIsLockLiveDetailJava) ? (mboundView3.getResources().getString(R.string.unlock)) : (mboundView3.getResources().getString(R.string.lock));
                // read isLock ? @drawable/detail_lock_added : @drawable/detail_lock_nomal
                javaLangObjectNullRRDrawableDetailLockAddedComX4GCHSZEfileX34GMXQmfudhUUVSB8G8SX4FMCsImeVfGCA = (protoDynamicBoolIsLockModelGetProgramObjectIsLockLiveDetailJava) ? (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.detail_lock_added)) : (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.detail_lock_nomal));
        }
        // Views are written only after both values are computed, and only for the groups whose
        // bits were set.
        if ((dirtyFlags & 0xaL) != 0) {

            // The include receives the raw Boolean, including null, and applies its own binding.
            this.includeMenuLayout.setIsFav(isFav);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, javaLangObjectNullRRDrawableDetailFavAddedComX4GCHSZEfileX34GMVrUUAIVDxACidxY9AXChCWdH5sCA);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Keeps the menu's lock state in step with this screen's.
            this.includeMenuLayout.setIsLock(isLock);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, javaLangObjectNullRRDrawableDetailLockAddedComX4GCHSZEfileX34GMXQmfudhUUVSB8G8SX4FMCsImeVfGCA);
            TextViewBindingAdapter.setText(this.mboundView3, javaLangStringLockIsLockMboundView3AndroidStringUnlockMboundView3AndroidStringLockJavaLangObjectNull);
        }
        // Runs the include's pending bindings after this binding's own views, on every pass.
        executeBindingsOn(includeMenuLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeMenuLayout
        flag 1 (0x2L): isFav
        flag 2 (0x4L): isLock
        flag 3 (0x8L): null
        flag 4 (0x10L): isFav false
        flag 5 (0x20L): isFav true
        flag 6 (0x40L): isLock false
        flag 7 (0x80L): isLock true
        flag 8 (0x100L): isLock false
        flag 9 (0x200L): isLock true
    flag mapping end*/
}
