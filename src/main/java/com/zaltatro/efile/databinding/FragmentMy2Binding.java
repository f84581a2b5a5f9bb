/*
 * Declares the views and twenty-three variables of fragment_my2 as an abstract ViewDataBinding.
 * The views are six MyLeftCateLinearLayout category items with their container, and the info,
 * support, app, favourite, history and more panels. They also include p2p live and vod rows with
 * switch images, a record row, a QR code and account and expiry texts. The variables are an
 * AccountSuccessInfo, QR URL, version and mMac strings, raw favourite and history lists, per-item
 * show and focus flags, and four hide flags. Each has an abstract setter for a concrete subclass
 * and a getter returning the protected field. The static inflate and bind methods resolve
 * R.layout.fragment_my2.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.view.MyLeftCateLinearLayout;

import java.util.List;

/**
 * Base binding for fragment_my2: the left category items and the info, support, app, favourite,
 * history and more panels.
 */
public abstract class FragmentMy2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appmobileLayout;

  @NonNull
  public final Button btRenew;

  @NonNull
  public final Button btnFavMore;

  @NonNull
  public final Button btnHisMore;

  /**
   * cateItem1 to cateItem6 are numbered like the FocusableItem1–6 and IsShowItem1–6 variables.
   * That shared index is the only link between them visible in this class.
   */
  @NonNull
  public final MyLeftCateLinearLayout cateItem1;

  @NonNull
  public final MyLeftCateLinearLayout cateItem2;

  @NonNull
  public final MyLeftCateLinearLayout cateItem3;

  @NonNull
  public final MyLeftCateLinearLayout cateItem4;

  @NonNull
  public final MyLeftCateLinearLayout cateItem5;

  @NonNull
  public final MyLeftCateLinearLayout cateItem6;

  @NonNull
  public final LinearLayout cateLayout;

  @NonNull
  public final LinearLayout favLayout;

  @NonNull
  public final LinearLayout hisLayout;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * The two switch images belong to the p2p live and vod rows declared below and are exposed so
   * callers can change them directly.
   */
  @NonNull
  public final ImageView ivP2pLiveSwitch;

  @NonNull
  public final ImageView ivP2pVodSwitch;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView leftLine;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final LinearLayout rlP2pLive;

  /**
   * Rows and their MyLeftCateLinearLayout items come in pairs: rlP2pLive with rlP2pLiveTv,
   * rlP2pVod with rlP2pVodTv, and rlRecord with rlRecordTv.
   */
  @NonNull
  public final MyLeftCateLinearLayout rlP2pLiveTv;

  @NonNull
  public final LinearLayout rlP2pVod;

  @NonNull
  public final MyLeftCateLinearLayout rlP2pVodTv;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final MyLeftCateLinearLayout rlRecordTv;

  @NonNull
  public final LinearLayout suportLayout;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView tvActivateTime;

  @NonNull
  public final TextView tvActivateTimeTip;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvExpTip;

  @NonNull
  public final TextView tvSiteInfo;

  /**
   * Account data, null until the subclass setter stores a value.
   */
  @Nullable
  protected AccountSuccessInfo mAccountInfo;

  @Nullable
  protected String mCurrQrUrl;

  @Nullable
  protected String mCurrVersion;

  /**
   * A raw List like mHisList, so this class does not check the element type.
   */
  @Nullable
  protected List mFavList;

  /**
   * The focus flags for the six category items are boxed Booleans, so null is a third value beside
   * true and false. How a null is treated is left to the subclass.
   */
  @Nullable
  protected Boolean mFocusableItem1;

  @Nullable
  protected Boolean mFocusableItem2;

  @Nullable
  protected Boolean mFocusableItem3;

  @Nullable
  protected Boolean mFocusableItem4;

  @Nullable
  protected Boolean mFocusableItem5;

  @Nullable
  protected Boolean mFocusableItem6;

  @Nullable
  protected List mHisList;

  /**
   * The hide flags are also boxed, so true, false and null are all possible stored values.
   */
  @Nullable
  protected Boolean mIsHideAppMobile;

  @Nullable
  protected Boolean mIsHideExpTip;

  @Nullable
  protected Boolean mIsHideRenew;

  @Nullable
  protected Boolean mIsHideSupport;

  /**
   * An Integer that sits beside the six Booleans IsShowItem1 to IsShowItem6. They are separate
   * variables, and nothing in this class ties their values together.
   */
  @Nullable
  protected Integer mIsShowItem;

  @Nullable
  protected Boolean mIsShowItem1;

  @Nullable
  protected Boolean mIsShowItem2;

  @Nullable
  protected Boolean mIsShowItem3;

  @Nullable
  protected Boolean mIsShowItem4;

  @Nullable
  protected Boolean mIsShowItem5;

  @Nullable
  protected Boolean mIsShowItem6;

  /**
   * A plain String whose format is not checked here.
   */
  @Nullable
  protected String mMac;

  /**
   * Thirty-three views arrive in the order of the fields. With many LinearLayouts, TextViews and
   * MyLeftCateLinearLayouts of the same type, a swapped argument would compile yet bind the wrong
   * view.
   */
  protected FragmentMy2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appmobileLayout,
      Button btRenew,
      Button btnFavMore,
      Button btnHisMore,
      MyLeftCateLinearLayout cateItem1,
      MyLeftCateLinearLayout cateItem2,
      MyLeftCateLinearLayout cateItem3,
      MyLeftCateLinearLayout cateItem4,
      MyLeftCateLinearLayout cateItem5,
      MyLeftCateLinearLayout cateItem6,
      LinearLayout cateLayout,
      LinearLayout favLayout,
      LinearLayout hisLayout,
      LinearLayout infoLayout,
      ImageView ivP2pLiveSwitch,
      ImageView ivP2pVodSwitch,
      ImageView ivQrcode,
      ImageView leftLine,
      LinearLayout moreLayout,
      LinearLayout rlP2pLive,
      MyLeftCateLinearLayout rlP2pLiveTv,
      LinearLayout rlP2pVod,
      MyLeftCateLinearLayout rlP2pVodTv,
      RelativeLayout rlRecord,
      MyLeftCateLinearLayout rlRecordTv,
      LinearLayout suportLayout,
      TextView test,
      TextView tvActivateTime,
      TextView tvActivateTimeTip,
      TextView tvCode,
      TextView tvExp,
      TextView tvExpTip,
      TextView tvSiteInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appmobileLayout = appmobileLayout;
    this.btRenew = btRenew;
    this.btnFavMore = btnFavMore;
    this.btnHisMore = btnHisMore;
    this.cateItem1 = cateItem1;
    this.cateItem2 = cateItem2;
    this.cateItem3 = cateItem3;
    this.cateItem4 = cateItem4;
    this.cateItem5 = cateItem5;
    this.cateItem6 = cateItem6;
    this.cateLayout = cateLayout;
    this.favLayout = favLayout;
    this.hisLayout = hisLayout;
    this.infoLayout = infoLayout;
    this.ivP2pLiveSwitch = ivP2pLiveSwitch;
    this.ivP2pVodSwitch = ivP2pVodSwitch;
    this.ivQrcode = ivQrcode;
    this.leftLine = leftLine;
    this.moreLayout = moreLayout;
    this.rlP2pLive = rlP2pLive;
    this.rlP2pLiveTv = rlP2pLiveTv;
    this.rlP2pVod = rlP2pVod;
    this.rlP2pVodTv = rlP2pVodTv;
    this.rlRecord = rlRecord;
    this.rlRecordTv = rlRecordTv;
    this.suportLayout = suportLayout;
    this.test = test;
    this.tvActivateTime = tvActivateTime;
    this.tvActivateTimeTip = tvActivateTimeTip;
    this.tvCode = tvCode;
    this.tvExp = tvExp;
    this.tvExpTip = tvExpTip;
    this.tvSiteInfo = tvSiteInfo;
  }

  /**
   * Abstract, so how a new AccountSuccessInfo reaches mAccountInfo and the views is decided by the
   * concrete subclass.
   */
  public abstract void setAccountInfo(@Nullable AccountSuccessInfo accountInfo);

  @Nullable
  public AccountSuccessInfo getAccountInfo() {
    return mAccountInfo;
  }

  public abstract void setCurrQrUrl(@Nullable String currQrUrl);

  @Nullable
  public String getCurrQrUrl() {
    return mCurrQrUrl;
  }

  public abstract void setCurrVersion(@Nullable String currVersion);

  @Nullable
  public String getCurrVersion() {
    return mCurrVersion;
  }

  public abstract void setFavList(@Nullable List favList);

  @Nullable
  public List getFavList() {
    return mFavList;
  }

  /**
   * Each FocusableItem setter pairs with the getter of the same number. The getter returns the
   * stored field, not the item's current focus state.
   */
  public abstract void setFocusableItem1(@Nullable Boolean focusableItem1);

  @Nullable
  public Boolean getFocusableItem1() {
    return mFocusableItem1;
  }

  public abstract void setFocusableItem2(@Nullable Boolean focusableItem2);

  @Nullable
  public Boolean getFocusableItem2() {
    return mFocusableItem2;
  }

  public abstract void setFocusableItem3(@Nullable Boolean focusableItem3);

  @Nullable
  public Boolean getFocusableItem3() {
    return mFocusableItem3;
  }

  public abstract void setFocusableItem4(@Nullable Boolean focusableItem4);

  @Nullable
  public Boolean getFocusableItem4() {
    return mFocusableItem4;
  }

  public abstract void setFocusableItem5(@Nullable Boolean focusableItem5);

  @Nullable
  public Boolean getFocusableItem5() {
    return mFocusableItem5;
  }

  public abstract void setFocusableItem6(@Nullable Boolean focusableItem6);

  @Nullable
  public Boolean getFocusableItem6() {
    return mFocusableItem6;
  }

  public abstract void setHisList(@Nullable List hisList);

  @Nullable
  public List getHisList() {
    return mHisList;
  }

  public abstract void setIsHideAppMobile(@Nullable Boolean isHideAppMobile);

  @Nullable
  public Boolean getIsHideAppMobile() {
    return mIsHideAppMobile;
  }

  public abstract void setIsHideExpTip(@Nullable Boolean isHideExpTip);

  @Nullable
  public Boolean getIsHideExpTip() {
    return mIsHideExpTip;
  }

  public abstract void setIsHideRenew(@Nullable Boolean isHideRenew);

  @Nullable
  public Boolean getIsHideRenew() {
    return mIsHideRenew;
  }

  public abstract void setIsHideSupport(@Nullable Boolean isHideSupport);

  @Nullable
  public Boolean getIsHideSupport() {
    return mIsHideSupport;
  }

  /**
   * The Integer variant may hold any int or null, and this class enforces no range.
   */
  public abstract void setIsShowItem(@Nullable Integer isShowItem);

  @Nullable
  public Integer getIsShowItem() {
    return mIsShowItem;
  }

  /**
   * Setting IsShowItem1 leaves mIsShowItem and the other numbered flags untouched in this class.
   */
  public abstract void setIsShowItem1(@Nullable Boolean isShowItem1);

  @Nullable
  public Boolean getIsShowItem1() {
    return mIsShowItem1;
  }

  public abstract void setIsShowItem2(@Nullable Boolean isShowItem2);

  @Nullable
  public Boolean getIsShowItem2() {
    return mIsShowItem2;
  }

  public abstract void setIsShowItem3(@Nullable Boolean isShowItem3);

  @Nullable
  public Boolean getIsShowItem3() {
    return mIsShowItem3;
  }

  public abstract void setIsShowItem4(@Nullable Boolean isShowItem4);

  @Nullable
  public Boolean getIsShowItem4() {
    return mIsShowItem4;
  }

  public abstract void setIsShowItem5(@Nullable Boolean isShowItem5);

  @Nullable
  public Boolean getIsShowItem5() {
    return mIsShowItem5;
  }

  public abstract void setIsShowItem6(@Nullable Boolean isShowItem6);

  @Nullable
  public Boolean getIsShowItem6() {
    return mIsShowItem6;
  }

  public abstract void setMac(@Nullable String mac);

  @Nullable
  public String getMac() {
    return mMac;
  }

  @NonNull
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. Otherwise root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMy2Binding>inflateInternal(inflater, R.layout.fragment_my2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMy2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root view.
    return ViewDataBinding.<FragmentMy2Binding>inflateInternal(inflater, R.layout.fragment_my2, null, false, component);
  }

  public static FragmentMy2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMy2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast holds only when that view came from fragment_my2.
    return (FragmentMy2Binding)bind(component, view, R.layout.fragment_my2);
  }
}
