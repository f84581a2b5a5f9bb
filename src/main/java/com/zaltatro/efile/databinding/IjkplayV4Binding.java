/*
 * Static factories for ijkplay_v4. The inflate overloads resolve to inflateInternal with that
 * layout id, and the bind overloads resolve to ViewDataBinding.bind, with the result cast to this
 * type. Overloads without a component fill in DataBindingUtil's default one.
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
 * Base binding for ijkplay_v4. The layout has no variables and no views with ids, so the binding
 * holds the root alone.
 */
public abstract class IjkplayV4Binding extends ViewDataBinding {
  /**
   * The subclass supplies the local field count, which sizes the superclass's observable slots.
   */
  protected IjkplayV4Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IjkplayV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IjkplayV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IjkplayV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IjkplayV4Binding>inflateInternal(inflater, R.layout.ijkplay_v4, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IjkplayV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached view whose XML layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<IjkplayV4Binding>inflateInternal(inflater, R.layout.ijkplay_v4, null, false, component);
  }

  public static IjkplayV4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IjkplayV4Binding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id passed here, which is why the cast to
    // this type holds.
    return (IjkplayV4Binding)bind(component, view, R.layout.ijkplay_v4);
  }
}
