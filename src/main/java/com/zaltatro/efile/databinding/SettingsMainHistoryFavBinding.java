/*
 * Gives typed access to a binding for settings_main_history_fav, created either from a
 * LayoutInflater or from an existing view. The public overloads add DataBindingUtil's default
 * component. The deprecated ones pass R.layout.settings_main_history_fav to ViewDataBinding so the
 * runtime can build the concrete subclass. The returned binding exposes only its root, through
 * getRoot.
 */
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
 * Base binding for settings_main_history_fav. The layout has no variables and the binding holds the root
 * alone; ProfileHistoryFavActivity looks its views up by id.
 */
public abstract class SettingsMainHistoryFavBinding extends ViewDataBinding {
  protected SettingsMainHistoryFavBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SettingsMainHistoryFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only shapes the root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsMainHistoryFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMainHistoryFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component travels to the binding constructor as its DataBindingComponent.
    return ViewDataBinding.<SettingsMainHistoryFavBinding>inflateInternal(inflater, R.layout.settings_main_history_fav, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingsMainHistoryFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingsMainHistoryFavBinding>inflateInternal(inflater, R.layout.settings_main_history_fav, null, false, component);
  }

  public static SettingsMainHistoryFavBinding bind(@NonNull View view) {
    // Works only on a view that is the root of this layout, because the runtime looks up the
    // binder by R.layout.settings_main_history_fav.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsMainHistoryFavBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsMainHistoryFavBinding)bind(component, view, R.layout.settings_main_history_fav);
  }
}
