package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Base binding for match_matchitem. The layout has no variables and no views with ids, so the binding
 * holds the root alone.
 */
public abstract class MatchMatchitemBinding extends ViewDataBinding {
  protected MatchMatchitemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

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
    return ViewDataBinding.<MatchMatchitemBinding>inflateInternal(inflater, R.layout.match_matchitem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MatchMatchitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MatchMatchitemBinding>inflateInternal(inflater, R.layout.match_matchitem, null, false, component);
  }

  public static MatchMatchitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchMatchitemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MatchMatchitemBinding)bind(component, view, R.layout.match_matchitem);
  }
}
