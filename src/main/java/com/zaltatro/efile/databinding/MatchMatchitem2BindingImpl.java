/*
 * Turns a Matches object and an isSubscribe flag into the contents of one match_matchitem2 row.
 * Each setter stores its value, ORs in its own dirty bit and requests a rebind. executeBindings
 * later takes and clears all bits under the lock, then recomputes only the groups whose bits are
 * set. Bit 0x1 (match) or 0x4 (full invalidate) refreshes text, logo, score and status, and bit
 * 0x2 or 0x4 refreshes the subscription mark. Nested reads are null-checked, so a missing league
 * or team just leaves its derived values null.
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

import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.utils.DataBindUtils;

/**
 * Binds a match_matchitem2 row: kickoff time, league, teams and channels as text, the score and
 * status through DataBindUtils (setMatchScoreAlphasat, setMatchStatusPublic), the league logo
 * through DataBindUtils.setImagView, and the subscription mark shown while isSubscribe is true.
 */
public class MatchMatchitem2BindingImpl extends MatchMatchitem2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every bound view is found through its binding tag, not through a view id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public MatchMatchitem2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MatchMatchitem2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes follow the slot order of the layout's tags: tvKickoff 1, ivLeague 2,
        // tvLeague 3, tvStatus 4, ivSub 5, tvTeam1 6, tvScore 7, tvTeam2 8, tvTvinfos 9.
        // Reordering them gives a field the wrong view or fails a cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to find each view, so the views carry no
        // layout tag once bound.
        this.tvKickoff.setTag(null);
        this.ivLeague.setTag(null);
        this.tvLeague.setTag(null);
        this.tvStatus.setTag(null);
        this.ivSub.setTag(null);
        this.tvTeam1.setTag(null);
        this.tvScore.setTag(null);
        this.tvTeam2.setTag(null);
        this.tvTvinfos.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks 0x5 and 0x6, so one invalidate refreshes every
                // view in the next pass.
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

    /**
     * Routes the two BR ids to their typed setters and returns false for any other id. A value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zaltatro.efile.BR.Matches == variableId) {
            setMatches((Matches) variable);
        }
        else if (com.zaltatro.efile.BR.isSubscribe == variableId) {
            setIsSubscribe((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the bit is set, so a pass that sees bit 0x1 reads the new match.
     * notifyPropertyChanged then tells this binding's own listeners about BR.Matches.
     */
    @Override
    public void setMatches(@Nullable Matches Matches) {
        this.mMatches = Matches;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zaltatro.efile.BR.Matches);
        super.requestRebind();
    }

    /**
     * Bit 0x2 covers only ivSub's visibility, so a change to the subscription never rewrites the
     * match texts.
     */
    @Override
    public void setIsSubscribe(@Nullable Boolean IsSubscribe) {
        this.mIsSubscribe = IsSubscribe;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.zaltatro.efile.BR.isSubscribe);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter running during the pass sets
        // its bit again and another pass follows.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so every view in this pass uses the same match
        // and flag even if a setter runs meanwhile.
        Matches matches = mMatches;
        java.lang.Boolean isSubscribe = mIsSubscribe;
        java.lang.String matchesKickoff = null;
        java.lang.String matchesKickoffSubstringInt11Int16 = null;
        com.zaltatro.efile.match.bean.League matchesLeague = null;
        java.lang.String matchesLeagueLeagueTitle = null;
        java.lang.String matchesLeagueLeagueLogo = null;
        com.zaltatro.efile.match.bean.Matches.TeamBean matchesTeam1 = null;
        java.lang.String matchesTeam1Name = null;
        com.zaltatro.efile.match.bean.Matches.TeamBean matchesTeam2 = null;
        java.lang.String matchesTeam2Name = null;
        java.lang.String matchesTvinfos = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSubscribe = false;
        int isSubscribeViewVISIBLEViewINVISIBLE = 0;

        // 0x5 is the match bit plus the invalidate bit. After only setIsSubscribe the flags are
        // 0x2: 0x2 & 0x5 is 0, so the match views are skipped, and 0x2 & 0x6 is 0x2, so only ivSub
        // is updated.
        if ((dirtyFlags & 0x5L) != 0) {

                if (matches != null) {
                    // read Matches.kickoff
                    matchesKickoff = matches.getKickoff();
                    // read Matches.league
                    matchesLeague = matches.getLeague();
                    // read Matches.team1
                    matchesTeam1 = matches.getTeam1();
                    // read Matches.team2
                    matchesTeam2 = matches.getTeam2();
                    // read Matches.tvinfos
                    matchesTvinfos = matches.getTvinfos();
                }

                // kickoff must hold at least 16 characters, or substring throws
                // StringIndexOutOfBoundsException out of the pass. The result is the five
                // characters at indexes 11 to 15.
                if (matchesKickoff != null) {
                    // read Matches.kickoff.substring(11, 16): "HH:mm" of "yyyy-MM-dd HH:mm:ss"
                    matchesKickoffSubstringInt11Int16 = matchesKickoff.substring(11, 16);
                }
                // With a null league, both title and logo stay null, and the logo path given to
                // setImagView is null.
                if (matchesLeague != null) {
                    // read Matches.league.league_title
                    matchesLeagueLeagueTitle = matchesLeague.getLeague_title();
                    // read Matches.league.league_logo
                    matchesLeagueLeagueLogo = matchesLeague.getLeague_logo();
                }
                if (matchesTeam1 != null) {
                    // read Matches.team1.name
                    matchesTeam1Name = matchesTeam1.getName();
                }
                if (matchesTeam2 != null) {
                    // read Matches.team2.name
                    matchesTeam2Name = matchesTeam2.getName();
                }
        }
        // A null isSubscribe is unboxed as false here, so the mark stays hidden until true is set.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isSubscribe)
                androidxDatabindingViewDataBindingSafeUnboxIsSubscribe = androidx.databinding.ViewDataBinding.safeUnbox(isSubscribe);
                // read isSubscribe ? View.VISIBLE : View.INVISIBLE
                isSubscribeViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsSubscribe) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            DataBindUtils.setImagView(this.ivLeague, matchesLeagueLeagueLogo);
            // Shows only the clipped time, never the full kickoff string.
            TextViewBindingAdapter.setText(this.tvKickoff, matchesKickoffSubstringInt11Int16);
            TextViewBindingAdapter.setText(this.tvLeague, matchesLeagueLeagueTitle);
            // Score and status take the whole match, which may be null, and DataBindUtils derives
            // their text from it.
            DataBindUtils.setMatchScoreAlphasat(this.tvScore, matches);
            DataBindUtils.setMatchStatusPublic(this.tvStatus, matches);
            TextViewBindingAdapter.setText(this.tvTeam1, matchesTeam1Name);
            TextViewBindingAdapter.setText(this.tvTeam2, matchesTeam2Name);
            TextViewBindingAdapter.setText(this.tvTvinfos, matchesTvinfos);
        }
        // Runs for bit 0x2 or 0x4 alone, so setting the match never changes the mark.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.ivSub.setVisibility(isSubscribeViewVISIBLEViewINVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Matches
        flag 1 (0x2L): isSubscribe
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
