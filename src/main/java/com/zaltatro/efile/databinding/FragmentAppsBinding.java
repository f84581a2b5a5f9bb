/*
 * Holds the views of fragment_apps, a CustomGridView_Not_UP grid and a QR code ImageView. It also
 * holds two variables, a raw List and a String, whose setters a concrete subclass supplies. Static
 * inflate and bind helpers resolve R.layout.fragment_apps. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.view.CustomGridView_Not_UP;

import java.util.List;

/**
 * Base binding for fragment_apps: the apps grid and the support QR code.
 */
public abstract class FragmentAppsBinding extends ViewDataBinding {
  @NonNull
  public final CustomGridView_Not_UP gvApps;

  @NonNull
  public final ImageView ivSuporteQrcode;

  /**
   * A raw List, so this class does not check the element type. It stays null until the subclass
   * setter stores a value.
   */
  @Nullable
  protected List mAppslist;

  /**
   * The last value stored through setSuporteQrUrl, returned as is by getSuporteQrUrl. It starts
   * null.
   */
  @Nullable
  protected String mSuporteQrUrl;

  /**
   * Views arrive in field order, the grid first and the QR image second.
   */
  protected FragmentAppsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomGridView_Not_UP gvApps,
      ImageView ivSuporteQrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvApps = gvApps;
    this.ivSuporteQrcode = ivSuporteQrcode;
  }

  public abstract void setAppslist(@Nullable List appslist);

  @Nullable
  public List getAppslist() {
    return mAppslist;
  }

  public abstract void setSuporteQrUrl(@Nullable String suporteQrUrl);

  @Nullable
  public String getSuporteQrUrl() {
    return mSuporteQrUrl;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentAppsBinding>inflateInternal(inflater, R.layout.fragment_apps, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so the returned root view is detached.
    return ViewDataBinding.<FragmentAppsBinding>inflateInternal(inflater, R.layout.fragment_apps, null, false, component);
  }

  public static FragmentAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view already inflated from fragment_apps, since the result is cast to this
    // type.
    return (FragmentAppsBinding)bind(component, view, R.layout.fragment_apps);
  }
}
