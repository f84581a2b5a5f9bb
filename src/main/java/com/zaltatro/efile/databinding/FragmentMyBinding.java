/*
 * Gives typed access to the views of the fragment_my layout and declares five bound variables: an
 * AccountSuccessInfo, a String and three raw Lists. The setters are abstract, so a subclass
 * decides how each value reaches the views, while the getters here only read the protected
 * m-fields. Every static inflate and bind overload ends in the data-binding library with layout id
 * fragment_my, and the non-deprecated ones supply DataBindingUtil.getDefaultComponent(). A binding
 * must exist, through inflate or bind, before any variable is set, and each getter returns null
 * until its field is assigned.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;

/**
 * Base binding for fragment_my: the account line and the favourite, history and more rows.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * Each view field is final and filled once by the constructor below, so the order of its
   * parameters must match the order in which every subclass passes the views.
   */
  @NonNull
  public final HListView myFavlist;

  @NonNull
  public final HListView myHislist;

  @NonNull
  public final ImageView myIcon;

  @NonNull
  public final HListView myMorelist;

  @NonNull
  public final Button myRenew;

  @NonNull
  public final RelativeLayout myRlTop;

  @NonNull
  public final TextView mySnid;

  @NonNull
  public final TextView myTime;

  @NonNull
  public final TextView myTime2;

  @NonNull
  public final TextView myTvFav;

  @NonNull
  public final TextView myTvHis;

  @NonNull
  public final TextView myTvMore;

  /**
   * Nothing in this class assigns the m-fields, so they stay null until subclass or package code
   * writes them, and the getters return them unchecked.
   */
  @Nullable
  protected AccountSuccessInfo mAccountInfo;

  @Nullable
  protected String mCurrUrl;

  /**
   * Raw List: the element type is not checked, so readers of getFavList, getHisList or getMoreList
   * must cast each item themselves.
   */
  @Nullable
  protected List mFavList;

  @Nullable
  protected List mHisList;

  @Nullable
  protected List mMoreList;

  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HListView myFavlist,
      HListView myHislist,
      ImageView myIcon,
      HListView myMorelist,
      Button myRenew,
      RelativeLayout myRlTop,
      TextView mySnid,
      TextView myTime,
      TextView myTime2,
      TextView myTvFav,
      TextView myTvHis,
      TextView myTvMore) {
    // _localFieldCount goes straight to ViewDataBinding, which keeps that many slots for observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.myFavlist = myFavlist;
    this.myHislist = myHislist;
    this.myIcon = myIcon;
    this.myMorelist = myMorelist;
    this.myRenew = myRenew;
    this.myRlTop = myRlTop;
    this.mySnid = mySnid;
    this.myTime = myTime;
    this.myTime2 = myTime2;
    this.myTvFav = myTvFav;
    this.myTvHis = myTvHis;
    this.myTvMore = myTvMore;
  }

  public abstract void setAccountInfo(@Nullable AccountSuccessInfo accountInfo);

  @Nullable
  public AccountSuccessInfo getAccountInfo() {
    return mAccountInfo;
  }

  public abstract void setCurrUrl(@Nullable String currUrl);

  @Nullable
  public String getCurrUrl() {
    return mCurrUrl;
  }

  public abstract void setFavList(@Nullable List favList);

  @Nullable
  public List getFavList() {
    return mFavList;
  }

  public abstract void setHisList(@Nullable List hisList);

  @Nullable
  public List getHisList() {
    return mHisList;
  }

  public abstract void setMoreList(@Nullable List moreList);

  @Nullable
  public List getMoreList() {
    return mMoreList;
  }

  /**
   * With attachToRoot false, root only lends layout params, and the returned root view has no
   * parent yet.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so no container layout params are applied, and the caller must add the root
   * view to a hierarchy itself.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  /**
   * Works only on a view inflated from fragment_my, because the cast assumes the library returns
   * this binding type for that layout id.
   */
  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
