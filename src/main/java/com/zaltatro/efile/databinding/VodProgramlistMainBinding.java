/*
 * Typed entry points for the vod_programlist_main layout. The inflate overloads create a new view
 * tree, and bind wraps one already inflated. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). All of them end in ViewDataBinding.inflateInternal or the
 * static bind with this layout's resource id, which return the concrete binding for that id. The
 * protected constructor only forwards to ViewDataBinding.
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
 * Base binding for vod_programlist_main. The layout has no variables and no views with ids, so the binding
 * holds the root alone.
 */
public abstract class VodProgramlistMainBinding extends ViewDataBinding {
  /**
   * The local field count sizes the observed-field slots. The Impl passes 0.
   */
  protected VodProgramlistMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VodProgramlistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then goes to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VodProgramlistMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VodProgramlistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. A non-null root also resolves the root element's
    // layout params.
    return ViewDataBinding.<VodProgramlistMainBinding>inflateInternal(inflater, R.layout.vod_programlist_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VodProgramlistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout_ attributes are ignored.
    return ViewDataBinding.<VodProgramlistMainBinding>inflateInternal(inflater, R.layout.vod_programlist_main, null, false, component);
  }

  public static VodProgramlistMainBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VodProgramlistMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is created for this layout id.
    return (VodProgramlistMainBinding)bind(component, view, R.layout.vod_programlist_main);
  }
}
