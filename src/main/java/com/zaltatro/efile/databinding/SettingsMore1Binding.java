/*
 * Static factories that inflate settings_more1 or bind a view already inflated from it. The public
 * overloads insert DataBindingUtil's default component. The deprecated ones call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.settings_more1, and the
 * runtime constructs and returns the concrete subclass.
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
 * Base binding for settings_more1. The layout has no variables and no views with ids, so the binding
 * holds the root alone.
 */
public abstract class SettingsMore1Binding extends ViewDataBinding {
  /**
   * Forwards how many observable fields the subclass watches.
   */
  protected SettingsMore1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SettingsMore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent provides layout params, and it receives the root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsMore1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsMore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsMore1Binding>inflateInternal(inflater, R.layout.settings_more1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingsMore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<SettingsMore1Binding>inflateInternal(inflater, R.layout.settings_more1, null, false, component);
  }

  public static SettingsMore1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsMore1Binding bind(@NonNull View view, @Nullable Object component) {
    // Only the root of a settings_more1 inflation can be bound, because the runtime selects the
    // binder by that layout id.
    return (SettingsMore1Binding)bind(component, view, R.layout.settings_more1);
  }
}
