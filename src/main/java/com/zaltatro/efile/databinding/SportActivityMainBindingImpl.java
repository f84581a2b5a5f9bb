/*
 * Turns menutype and isShowLoading into view state. Each setter stores its value, ORs in its own
 * dirty bit and requests a rebind. executeBindings takes and clears the bits under the lock, then
 * recomputes only the expressions whose masks match. Bit 0x4 means everything is stale:
 * invalidateAll sets it, and the constructor calls invalidateAll so the first pass fills every
 * bound view.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.BR;
import com.zaltatro.efile.R;

/**
 * Binds sport_activity_main: the title (menutype 1 ? sport_calendar : sport_all_matches), the date
 * list shown only for menutype 1, and the loading bar shown while isShowLoading.
 */
public class SportActivityMainBindingImpl extends SportActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression are found by id into slots 4 to 6. Slots 1 to 3 are
        // the tagged views with expressions, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.league_list, 5);
        sViewsWithIds.put(R.id.listview, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public SportActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SportActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[3]
            , (android.widget.ListView) bindings[5]
            , (android.widget.ListView) bindings[6]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Only the tagged views have their tags cleared; tvDate, leagueList and listview were
        // found by id and are left alone.
        this.dateList.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbLoading.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, and both masks 0x5 and 0x6 contain it, so the next pass
                // refreshes the title, the date list and the loading bar.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for menutype and isShowLoading; a value of the wrong type fails its
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.menutype == variableId) {
            setMenutype((java.lang.Integer) variable);
        }
        else if (BR.isShowLoading == variableId) {
            setIsShowLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenutype(@Nullable java.lang.Integer Menutype) {
        // The value is stored before the bit is set, so a pass that finds bit 0x1 reads the new
        // value.
        this.mMenutype = Menutype;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is reported for this binding's own menutype property before the pass is
        // scheduled.
        notifyPropertyChanged(BR.menutype);
        super.requestRebind();
    }

    @Override
    public void setIsShowLoading(@Nullable java.lang.Boolean IsShowLoading) {
        this.mIsShowLoading = IsShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isShowLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step: a setter that runs afterwards raises
            // its bit again and asks for another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer menutype = mMenutype;
        java.lang.Boolean isShowLoading = mIsShowLoading;
        // These defaults never reach a view: each is written only inside the block whose mask also
        // computed it.
        int androidxDatabindingViewDataBindingSafeUnboxMenutype = 0;
        boolean menutypeInt1 = false;
        java.lang.String menutypeInt1TvTitleAndroidStringSportCalendarTvTitleAndroidStringSportAllMatches = null;
        int menutypeInt1ViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowLoading = false;
        int isShowLoadingViewVISIBLEViewGONE = 0;

        // 0x5 is the menutype bit plus the full bit. Example: setMenutype(1) alone leaves the
        // flags at 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so only the title and date
        // list are recomputed. safeUnbox turns null into 0, so an unset menutype counts as not 1
        // and hides the date list.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(menutype)
                androidxDatabindingViewDataBindingSafeUnboxMenutype = androidx.databinding.ViewDataBinding.safeUnbox(menutype);
                // read menutype == 1
                menutypeInt1 = (androidxDatabindingViewDataBindingSafeUnboxMenutype) == (1);
                // read menutype == 1 ? @android:string/sport_calendar : @android:string/sport_all_matches
                menutypeInt1TvTitleAndroidStringSportCalendarTvTitleAndroidStringSportAllMatches = ((menutypeInt1) ? (tvTitle.getResources().getString(R.string.sport_calendar)) : (tvTitle.getResources().getString(R.string.sport_all_matches)));
                // read menutype == 1 ? View.VISIBLE : View.GONE
                menutypeInt1ViewVISIBLEViewGONE = ((menutypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 is the isShowLoading bit plus the full bit; safeUnbox maps null to false, so
        // pbLoading stays GONE until true is set.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowLoading)
                androidxDatabindingViewDataBindingSafeUnboxIsShowLoading = androidx.databinding.ViewDataBinding.safeUnbox(isShowLoading);
                // read isShowLoading ? View.VISIBLE : View.GONE
                isShowLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShowLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.dateList.setVisibility(menutypeInt1ViewVISIBLEViewGONE);
            // menutype 1 gives R.string.sport_calendar; any other value, null included, gives
            // sport_all_matches. Both strings are read through tvTitle's resources.
            TextViewBindingAdapter.setText(this.tvTitle, menutypeInt1TvTitleAndroidStringSportCalendarTvTitleAndroidStringSportAllMatches);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.pbLoading.setVisibility(isShowLoadingViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menutype
        flag 1 (0x2L): isShowLoading
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
