/*
 * Gives the apps_item row typed access to its icon and name views, which the subclass finds and
 * passes in. Static inflate and bind calls reach ViewDataBinding.inflateInternal or bind with
 * R.layout.apps_item. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

/**
 * Base binding for apps_item: the app's icon and name. The layout has no variables.
 */
public abstract class AppsItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; no binding expression writes this view or appName.
   */
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * The subclass casts slot 1 to ImageView for appIcon and slot 2 to TextView for appName,
   * matching this parameter order.
   */
  protected AppsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, TextView appName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
  }

  @NonNull
  public static AppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent only lends layout params.
    return ViewDataBinding.<AppsItemBinding>inflateInternal(inflater, R.layout.apps_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppsItemBinding>inflateInternal(inflater, R.layout.apps_item, null, false, component);
  }

  public static AppsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an apps_item layout for this cast.
    return (AppsItemBinding)bind(component, view, R.layout.apps_item);
  }
}
