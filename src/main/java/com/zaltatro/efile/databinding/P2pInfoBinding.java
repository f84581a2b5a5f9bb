/*
 * Holds typed references to the five views of the p2p_info layout and provides its inflate and
 * bind entry points. The subclass constructor pulls the views out of the mapped binding array and
 * passes them in, so each public final field is set once and points into this binding's own tree.
 * The default-component overloads forward to the deprecated ones, which pass R.layout.p2p_info to
 * ViewDataBinding.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;

/**
 * Base binding for p2p_info, the P2P status panel included in fragment_home_channel: connection
 * icon and text, download and upload rates.
 */
public abstract class P2pInfoBinding extends ViewDataBinding {
  /**
   * These fields are public so callers can update the panel without calling findViewById. Being
   * final, they are never reassigned after construction.
   */
  @NonNull
  public final ImageView p2pConnectIcon;

  @NonNull
  public final TextView p2pConnectText;

  @NonNull
  public final TextView p2pDownloadText;

  /**
   * p2pRlParentRela receives slot 0 of the mapped array, which is the layout's root, the same view
   * that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout p2pRlParentRela;

  @NonNull
  public final TextView p2pUploadText;

  /**
   * The arguments arrive in a fixed order: icon, connect text, download text, root, upload text.
   * P2pInfoBindingImpl must pass them in exactly that order.
   */
  protected P2pInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView p2pConnectIcon,
      TextView p2pConnectText,
      TextView p2pDownloadText,
      RelativeLayout p2pRlParentRela,
      TextView p2pUploadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.p2pConnectIcon = p2pConnectIcon;
    this.p2pConnectText = p2pConnectText;
    this.p2pDownloadText = p2pDownloadText;
    this.p2pRlParentRela = p2pRlParentRela;
    this.p2pUploadText = p2pUploadText;
  }

  /**
   * attachToRoot true adds the panel to root. The binding's fields point into the panel either
   * way.
   */
  @NonNull
  public static P2pInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static P2pInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<P2pInfoBinding>inflateInternal(inflater, R.layout.p2p_info, root, attachToRoot, component);
  }

  @NonNull
  public static P2pInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static P2pInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<P2pInfoBinding>inflateInternal(inflater, R.layout.p2p_info, null, false, component);
  }

  /**
   * The view must carry the p2p_info layout tag, because the binder is chosen from that tag
   * together with the layout id.
   */
  public static P2pInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static P2pInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (P2pInfoBinding)bind(component, view, R.layout.p2p_info);
  }
}
