/*
 * Typed entry point for a sport_leaguelist_item row, holding the logo view ivLeague, the title
 * view tvLeague and a League. setLeague is left to SportLeaguelistItemBindingImpl, which reads the
 * league's title and logo on the next pass. getLeague returns the last League set. The inflate and
 * bind overloads add the default component when none is given and end in ViewDataBinding with
 * R.layout.sport_leaguelist_item.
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
import com.zaltatro.efile.match.bean.League;

/**
 * Base binding for sport_leaguelist_item, a league of the sport screen's league list (variable
 * league).
 */
public abstract class SportLeaguelistItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeague;

  @NonNull
  public final TextView tvLeague;

  /**
   * Null before the first setLeague; the binding keeps the reference it was given.
   */
  @Nullable
  protected League mLeague;

  /**
   * ivLeague and tvLeague come from slots 1 and 2 of the array the Impl's mapBindings fills.
   */
  protected SportLeaguelistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeague,
      TextView tvLeague) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeague = ivLeague;
    this.tvLeague = tvLeague;
  }

  public abstract void setLeague(@Nullable League league);

  @Nullable
  public League getLeague() {
    return mLeague;
  }

  @NonNull
  public static SportLeaguelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the row unattached; root then only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SportLeaguelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SportLeaguelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SportLeaguelistItemBinding>inflateInternal(inflater, R.layout.sport_leaguelist_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SportLeaguelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SportLeaguelistItemBinding>inflateInternal(inflater, R.layout.sport_leaguelist_item, null, false, component);
  }

  public static SportLeaguelistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SportLeaguelistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a sport_leaguelist_item tree; the cast assumes the binding returned
    // is of this type.
    return (SportLeaguelistItemBinding)bind(component, view, R.layout.sport_leaguelist_item);
  }
}
