/*
 * Declares the view handles and the single text variable every binding of living_main_loading
 * shares, plus static factories to obtain one. Inflate overloads without a component forward to
 * the ones taking DataBindingUtil's default component, and those hand the layout id to
 * inflateInternal. bind does the same for a view that is already inflated. The subclass supplies
 * setLoadingFlowRate, and it must store into mLoadingFlowRate for getLoadingFlowRate to see the
 * value.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Base binding for living_main_loading, the loading panel of living_main with the download rate.
 */
public abstract class LivingMainLoadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView flowRate;

  @NonNull
  public final ProgressBar loadingPb;

  /**
   * Written by the subclass setter and only read back by the getter, so it is null until a value
   * is set.
   */
  @Nullable
  protected String mLoadingFlowRate;

  protected LivingMainLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView flowRate,
      ProgressBar loadingPb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowRate = flowRate;
    this.loadingPb = loadingPb;
  }

  public abstract void setLoadingFlowRate(@Nullable String loadingFlowRate);

  @Nullable
  public String getLoadingFlowRate() {
    return mLoadingFlowRate;
  }

  @NonNull
  public static LivingMainLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingMainLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the returned view is
    // not added to it.
    return ViewDataBinding.<LivingMainLoadingBinding>inflateInternal(inflater, R.layout.living_main_loading, root, attachToRoot, component);
  }

  @NonNull
  public static LivingMainLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivingMainLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<LivingMainLoadingBinding>inflateInternal(inflater, R.layout.living_main_loading, null, false, component);
  }

  public static LivingMainLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingMainLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LivingMainLoadingBinding)bind(component, view, R.layout.living_main_loading);
  }
}
