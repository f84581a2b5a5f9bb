/*
 * Declares the typed views and the two variables of the match_matchitem row, along with the
 * factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that call ViewDataBinding.inflateInternal
 * or bind with R.layout.match_matchitem. MatchMatchitemBindingImpl fills the fields, implements
 * setMatches and setIsSub, and writes the views in its binding pass. Callers read the views
 * through the public final fields.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.match.bean.Matches;

/**
 * Base binding for match_matchitem, a row of match/MainActivity's list: the match (variable
 * Matches) and whether it is subscribed (isSub).
 */
public abstract class MatchMatchitemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeague;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final TextView tvKickoff;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTeam1;

  @NonNull
  public final TextView tvTeam2;

  @NonNull
  public final TextView tvTvinfos;

  /**
   * The match shown by the row. It may be null, in which case the pass reads none of its fields.
   */
  @Nullable
  protected Matches mMatches;

  /**
   * A boxed Boolean, so it may be null. The pass treats null as false and hides ivSub.
   */
  @Nullable
  protected Boolean mIsSub;

  /**
   * The views arrive already cast by the subclass from its bindings array. The fields are final,
   * so the row keeps the same views for its whole life.
   */
  protected MatchMatchitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeague,
      ImageView ivSub,
      TextView tvKickoff,
      TextView tvLeague,
      TextView tvScore,
      TextView tvStatus,
      TextView tvTeam1,
      TextView tvTeam2,
      TextView tvTvinfos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeague = ivLeague;
    this.ivSub = ivSub;
    this.tvKickoff = tvKickoff;
    this.tvLeague = tvLeague;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvTeam1 = tvTeam1;
    this.tvTeam2 = tvTeam2;
    this.tvTvinfos = tvTvinfos;
  }

  /**
   * The implementation stores the value, marks the match bit dirty and schedules a pass.
   * getMatches returns the new value before the views change.
   */
  public abstract void setMatches(@Nullable Matches Matches);

  @Nullable
  public Matches getMatches() {
    return mMatches;
  }

  /**
   * Same pattern as setMatches, but it dirties only the bit that drives ivSub.
   */
  public abstract void setIsSub(@Nullable Boolean isSub);

  @Nullable
  public Boolean getIsSub() {
    return mIsSub;
  }

  /**
   * Follows LayoutInflater's rules: root supplies the layout params, and attachToRoot true also
   * adds the row to root.
   */
  @NonNull
  public static MatchMatchitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MatchMatchitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchMatchitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object and handed on unchanged to inflateInternal.
    return ViewDataBinding.<MatchMatchitemBinding>inflateInternal(inflater, R.layout.match_matchitem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MatchMatchitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<MatchMatchitemBinding>inflateInternal(inflater, R.layout.match_matchitem, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must be the root of a match_matchitem layout.
   */
  public static MatchMatchitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchMatchitemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MatchMatchitemBinding)bind(component, view, R.layout.match_matchitem);
  }
}
