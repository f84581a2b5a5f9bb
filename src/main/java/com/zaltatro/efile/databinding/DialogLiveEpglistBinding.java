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
 * Base binding for dialog_live_epglist. The layout has no variables and no views with ids, so the binding
 * holds the root alone.
 */
public abstract class DialogLiveEpglistBinding extends ViewDataBinding {
  protected DialogLiveEpglistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveEpglistBinding>inflateInternal(inflater, R.layout.dialog_live_epglist, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLiveEpglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLiveEpglistBinding>inflateInternal(inflater, R.layout.dialog_live_epglist, null, false, component);
  }

  public static DialogLiveEpglistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveEpglistBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLiveEpglistBinding)bind(component, view, R.layout.dialog_live_epglist);
  }
}
