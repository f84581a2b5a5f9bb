/*
 * Shows one League: its title goes into tvLeague, and its logo string goes to
 * DataBindUtils.setImagView for ivLeague. setLeague stores the object, raises bit 0x1 and requests
 * a rebind. invalidateAll, run by the constructor, raises the full bit 0x2. executeBindings takes
 * and clears the bits under the lock and, when either is set, reads both values and writes both
 * views.
 */
package com.zaltatro.efile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltatro.efile.BR;
import com.zaltatro.efile.match.bean.League;
import com.zaltatro.efile.match.utils.DataBindUtils;

/**
 * Binds a sport_leaguelist_item row: the league's title, and its logo through
 * DataBindUtils.setImagView.
 */
public class SportLeaguelistItemBindingImpl extends SportLeaguelistItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SportLeaguelistItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, ivLeague and tvLeague, all located by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SportLeaguelistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags used to find the views; setRootTag then stores this binding on the root.
        this.ivLeague.setTag(null);
        this.tvLeague.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value with the full bit alone.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Returns true only for BR.league; a value of any other type fails the cast with
        // ClassCastException.
        if (BR.league == variableId) {
            setLeague((League) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeague(@Nullable League League) {
        // Only the reference is stored; the title and logo are read later, during the pass.
        this.mLeague = League;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.league);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of the League is observed, so changing its title or logo afterwards leaves the
        // row as it was until setLeague or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setter running after this step raises its bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        League league = mLeague;
        java.lang.String leagueLeagueTitle = null;
        java.lang.String leagueLeagueLogo = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The getters are called only on a non-null league; with null, both views still
                // receive null below.
                if (league != null) {
                    // read league.league_title
                    leagueLeagueTitle = league.getLeague_title();
                    // read league.league_logo
                    leagueLeagueLogo = league.getLeague_logo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            DataBindUtils.setImagView(this.ivLeague, leagueLeagueLogo);
            // The logo call comes before the title is set; both run on every pass that the 0x3
            // mask admits, null values included.
            TextViewBindingAdapter.setText(this.tvLeague, leagueLeagueTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): league
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
