/*
 * Exposes the six views of match_activity_main as final fields and provides inflate and bind
 * factories for that layout. The class declares no variables, so there are no setters or getters,
 * and callers fill the views directly through the fields. The short factories pass
 * DataBindingUtil's default component to the deprecated ones, which supply
 * R.layout.match_activity_main.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Base binding for match_activity_main, the match schedule: version, date and league pickers, and
 * the match list.
 */
public abstract class MatchActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final ImageView ivLeague;

  @NonNull
  public final RelativeLayout leagueLayout;

  /**
   * The only handle to the list; nothing in this binding sets its adapter, so that is left to the
   * caller.
   */
  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvVersion;

  /**
   * Views arrive once from the subclass constructor and are final, so a reference taken from these
   * fields stays valid for the binding's life.
   */
  protected MatchActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dateLayout,
      ImageView ivLeague,
      RelativeLayout leagueLayout,
      ListView listview,
      TextView tvDate,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLayout = dateLayout;
    this.ivLeague = ivLeague;
    this.leagueLayout = leagueLayout;
    this.listview = listview;
    this.tvDate = tvDate;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static MatchActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<MatchActivityMainBinding>inflateInternal(inflater, R.layout.match_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MatchActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the root detached.
    return ViewDataBinding.<MatchActivityMainBinding>inflateInternal(inflater, R.layout.match_activity_main, null, false, component);
  }

  public static MatchActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from R.layout.match_activity_main instead of inflating a new
    // one.
    return (MatchActivityMainBinding)bind(component, view, R.layout.match_activity_main);
  }
}
