/*
 * Abstract binding for jointv_premium_menu_layout that exposes each view with an id as a public
 * final field and holds two Boolean variables. A concrete subclass maps the inflated tree, passes
 * the views through the long protected constructor in a fixed order, and implements setIsFav and
 * setIsLock. The getters here only read the protected fields those setters are meant to write. The
 * static inflate and bind overloads all resolve to this layout id and cast the library's result to
 * this type.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;

/**
 * Base binding for jointv_premium_menu_layout, the VOD player's menu; isFav and isLock pick the
 * favourite and lock icons.
 */
public abstract class JointvPremiumMenuLayoutBinding extends ViewDataBinding {
  /**
   * These are view references, one per id in the layout, assigned once in the constructor and
   * final afterwards. Callers use them to reach the menu's grids, list, rows and labels directly.
   */
  @NonNull
  public final GridView gvMenuAudioswitch;

  @NonNull
  public final GridView gvMenuSubtitle;

  @NonNull
  public final GridView gvMenuSynopsisSerialsPart;

  @NonNull
  public final ImageView ivMenuFav;

  @NonNull
  public final ImageView ivMenuLock;

  @NonNull
  public final LinearLayout llMenuAudio;

  @NonNull
  public final RelativeLayout llMenuOther;

  @NonNull
  public final LinearLayout llMenuScreen;

  @NonNull
  public final LinearLayout llMenuSeries;

  @NonNull
  public final LinearLayout llMenuSubtitle;

  @NonNull
  public final RecyclerView menuSerialsSeason;

  @NonNull
  public final TextView tvMenuFav;

  @NonNull
  public final TextView tvMenuFeedback;

  @NonNull
  public final TextView tvMenuFeedbackTitle;

  @NonNull
  public final TextView tvMenuHide;

  @NonNull
  public final TextView tvMenuLock;

  @NonNull
  public final TextView tvMenuScrceenRadio169;

  @NonNull
  public final TextView tvMenuScrceenRadio43;

  @NonNull
  public final TextView tvMenuScrceenRadioDef;

  @NonNull
  public final TextView tvMenuScrceenRadioFull;

  @NonNull
  public final TextView tvMenuSleep;

  @NonNull
  public final TextView tvMenuSpeedtest;

  @NonNull
  public final TextView tvMenuSynopsisSerials;

  /**
   * Backing value for isFav, typed Boolean so null is possible alongside true and false; the field
   * starts null.
   */
  @Nullable
  protected Boolean mIsFav;

  /**
   * Backing value for isLock; as with mIsFav, readers must allow for null.
   */
  @Nullable
  protected Boolean mIsLock;

  protected JointvPremiumMenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvMenuAudioswitch,
      GridView gvMenuSubtitle,
      GridView gvMenuSynopsisSerialsPart,
      ImageView ivMenuFav,
      ImageView ivMenuLock,
      LinearLayout llMenuAudio,
      RelativeLayout llMenuOther,
      LinearLayout llMenuScreen,
      LinearLayout llMenuSeries,
      LinearLayout llMenuSubtitle,
      RecyclerView menuSerialsSeason,
      TextView tvMenuFav,
      TextView tvMenuFeedback,
      TextView tvMenuFeedbackTitle,
      TextView tvMenuHide,
      TextView tvMenuLock,
      TextView tvMenuScrceenRadio169,
      TextView tvMenuScrceenRadio43,
      TextView tvMenuScrceenRadioDef,
      TextView tvMenuScrceenRadioFull,
      TextView tvMenuSleep,
      TextView tvMenuSpeedtest,
      TextView tvMenuSynopsisSerials) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvMenuAudioswitch = gvMenuAudioswitch;
    this.gvMenuSubtitle = gvMenuSubtitle;
    this.gvMenuSynopsisSerialsPart = gvMenuSynopsisSerialsPart;
    this.ivMenuFav = ivMenuFav;
    this.ivMenuLock = ivMenuLock;
    this.llMenuAudio = llMenuAudio;
    this.llMenuOther = llMenuOther;
    this.llMenuScreen = llMenuScreen;
    this.llMenuSeries = llMenuSeries;
    this.llMenuSubtitle = llMenuSubtitle;
    this.menuSerialsSeason = menuSerialsSeason;
    this.tvMenuFav = tvMenuFav;
    this.tvMenuFeedback = tvMenuFeedback;
    this.tvMenuFeedbackTitle = tvMenuFeedbackTitle;
    this.tvMenuHide = tvMenuHide;
    this.tvMenuLock = tvMenuLock;
    this.tvMenuScrceenRadio169 = tvMenuScrceenRadio169;
    this.tvMenuScrceenRadio43 = tvMenuScrceenRadio43;
    this.tvMenuScrceenRadioDef = tvMenuScrceenRadioDef;
    this.tvMenuScrceenRadioFull = tvMenuScrceenRadioFull;
    this.tvMenuSleep = tvMenuSleep;
    this.tvMenuSpeedtest = tvMenuSpeedtest;
    this.tvMenuSynopsisSerials = tvMenuSynopsisSerials;
  }

  /**
   * Declared abstract: the concrete binding applies the value, and getIsFav reads back whatever
   * that implementation stores in mIsFav.
   */
  public abstract void setIsFav(@Nullable Boolean isFav);

  @Nullable
  public Boolean getIsFav() {
    return mIsFav;
  }

  /**
   * Same arrangement as setIsFav, paired with mIsLock and getIsLock.
   */
  public abstract void setIsLock(@Nullable Boolean isLock);

  @Nullable
  public Boolean getIsLock() {
    return mIsLock;
  }

  @NonNull
  public static JointvPremiumMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overloads let a caller pass a
    // component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JointvPremiumMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JointvPremiumMenuLayoutBinding>inflateInternal(inflater, R.layout.jointv_premium_menu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static JointvPremiumMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JointvPremiumMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach returns the view detached, with its XML layout parameters
    // unresolved.
    return ViewDataBinding.<JointvPremiumMenuLayoutBinding>inflateInternal(inflater, R.layout.jointv_premium_menu_layout, null, false, component);
  }

  public static JointvPremiumMenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JointvPremiumMenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this abstract type holds because the library returns the layout's concrete
    // subclass.
    return (JointvPremiumMenuLayoutBinding)bind(component, view, R.layout.jointv_premium_menu_layout);
  }
}
