/*
 * Binds two nullable Boolean variables, isFav and isLock, to two image views in a scroll-view
 * menu: each flag picks an "added" or "nomal" drawable and sets its image to VISIBLE or INVISIBLE.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes a copy of those bits, clears them and updates only the views whose bits were set.
 * Bit 0x1 tracks isFav, 0x2 tracks isLock and 0x4 marks everything dirty, so 0x5 and 0x6 are the
 * masks for the favourite and lock views.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.zaltatro.efile.R;

public class JointvPremiumMenuLayoutBindingImpl extends JointvPremiumMenuLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No nested binding layouts are included, so mapBindings has no include table to resolve.
        sIncludes = null;
        // Maps each view id to its slot in the 24-entry bindings array; slots 0, 1 and 2 are not
        // listed here and are filled by mapBindings from the views' tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_menu_series, 3);
        sViewsWithIds.put(R.id.menu_serials_season, 4);
        sViewsWithIds.put(R.id.gv_menu_synopsis_serials_part, 5);
        sViewsWithIds.put(R.id.tv_menu_synopsis_serials, 6);
        sViewsWithIds.put(R.id.ll_menu_screen, 7);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_full, 8);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_def, 9);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_16_9, 10);
        sViewsWithIds.put(R.id.tv_menu_scrceen_radio_4_3, 11);
        sViewsWithIds.put(R.id.ll_menu_subtitle, 12);
        sViewsWithIds.put(R.id.gv_menu_subtitle, 13);
        sViewsWithIds.put(R.id.ll_menu_audio, 14);
        sViewsWithIds.put(R.id.gv_menu_audioswitch, 15);
        sViewsWithIds.put(R.id.ll_menu_other, 16);
        sViewsWithIds.put(R.id.tv_menu_feedback_title, 17);
        sViewsWithIds.put(R.id.tv_menu_feedback, 18);
        sViewsWithIds.put(R.id.tv_menu_speedtest, 19);
        sViewsWithIds.put(R.id.tv_menu_sleep, 20);
        sViewsWithIds.put(R.id.tv_menu_fav, 21);
        sViewsWithIds.put(R.id.tv_menu_lock, 22);
        sViewsWithIds.put(R.id.tv_menu_hide, 23);
    }
    // views
    @NonNull
    private final com.zaltatro.efile.view.MyScrollView mboundView0;

    public JointvPremiumMenuLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once, filling a 24-slot array whose index 0 is the root scroll view;
        // the private constructor then casts each slot into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private JointvPremiumMenuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; with none to watch, onFieldChange has
        // nothing to handle and just returns false.
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[15]
            , (android.widget.GridView) bindings[13]
            , (android.widget.GridView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that located the two bound images and the root during mapping, so those
        // views keep no leftover binding tags.
        this.ivMenuFav.setTag(null);
        this.ivMenuLock.setTag(null);
        this.mboundView0 = (com.zaltatro.efile.view.MyScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty, so the first pass draws both icons even if no setter is
        // called; with both values null, safeUnbox yields false, giving the "nomal" drawables and
        // INVISIBLE images.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone matches both the 0x5 and 0x6 masks, so any
                // bits already set add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout; a non-Boolean value for 76 or 83 fails the cast with ClassCastException.
        if (76 == variableId) {
            setIsFav((java.lang.Boolean) variable);
        }
        else if (83 == variableId) {
            setIsLock((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFav(@Nullable java.lang.Boolean IsFav) {
        // Stores the value, marks bit 0x1 under the lock, reports property 76 to listeners, then
        // schedules executeBindings.
        this.mIsFav = IsFav;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setIsLock(@Nullable java.lang.Boolean IsLock) {
        // Same sequence as setIsFav, using bit 0x2 and property 83.
        this.mIsLock = IsLock;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock: a setter running after this block sets its
        // bit again and requests another rebind, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFav = mIsFav;
        java.lang.Boolean isLock = mIsLock;
        android.graphics.drawable.Drawable ivMenuFavIsFavDrawableIvandroidSrcDrawableIvDetailFavAddedIvDetailFavNomal = null;
        int ivMenuFavIsFavVISIBLEIVINVISIBLE = 0;
        int ivMenuLockIsLockVISIBLEIVINVISIBLE = 0;
        android.graphics.drawable.Drawable ivMenuLockIsLockDrawableIvandroidSrcDrawableIvDetailLockAddedIvDetailLockNomal = null;

        // Example: after only setIsFav(true), dirtyFlags is 0x1; 0x1 & 0x5 is nonzero, so this
        // block runs, while 0x1 & 0x6 is 0, so the lock block and the lock view update are
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {


                    // a null isFav counts as false
                    boolean isIsFav = androidx.databinding.ViewDataBinding.safeUnbox(isFav);
                    if((dirtyFlags & 0x5L) != 0) {
                        if(isIsFav) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // isFav ? detail_fav_added : detail_fav_nomal
                    ivMenuFavIsFavDrawableIvandroidSrcDrawableIvDetailFavAddedIvDetailFavNomal = isIsFav ? AppCompatResources.getDrawable(ivMenuFav.getContext(), R.drawable.detail_fav_added) : AppCompatResources.getDrawable(ivMenuFav.getContext(), R.drawable.detail_fav_nomal);
                    // isFav ? View.VISIBLE : View.INVISIBLE
                    ivMenuFavIsFavVISIBLEIVINVISIBLE = isIsFav ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {


                    // a null isLock counts as false
                    boolean isIsLock = androidx.databinding.ViewDataBinding.safeUnbox(isLock);
                    if((dirtyFlags & 0x6L) != 0) {
                        if(isIsLock) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // isLock ? detail_lock_added : detail_lock_nomal
                    ivMenuLockIsLockDrawableIvandroidSrcDrawableIvDetailLockAddedIvDetailLockNomal = isIsLock ? AppCompatResources.getDrawable(ivMenuLock.getContext(), R.drawable.detail_lock_added) : AppCompatResources.getDrawable(ivMenuLock.getContext(), R.drawable.detail_lock_nomal);
                    // isLock ? View.VISIBLE : View.INVISIBLE
                    ivMenuLockIsLockVISIBLEIVINVISIBLE = isIsLock ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // Uses the same masks as the compute blocks, so a view is written only when its drawable
        // and visibility were computed in this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivMenuFav, ivMenuFavIsFavDrawableIvandroidSrcDrawableIvDetailFavAddedIvDetailFavNomal);
            // INVISIBLE rather than GONE keeps the image's layout space, so the icon's slot stays
            // reserved when the flag is false.
            this.ivMenuFav.setVisibility(ivMenuFavIsFavVISIBLEIVINVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivMenuLock, ivMenuLockIsLockDrawableIvandroidSrcDrawableIvDetailLockAddedIvDetailLockNomal);
            this.ivMenuLock.setVisibility(ivMenuLockIsLockVISIBLEIVINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
