/*
 * Declares the typed views and variables of activity_live_main, with static inflate and bind calls
 * that create the concrete binding for that layout. Views are fixed at construction. The five
 * variables sit in protected fields that the getters read and the subclass setters write, and the
 * subclass decides which setters lead to a rebind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on.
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
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

/**
 * Base binding for activity_live_main, the full-screen live player of IJKPlayerS1Activity: the
 * player, its error image and the recording mark, with the current channel, category and EPG.
 */
public abstract class ActivityLiveMainBinding extends ViewDataBinding {
  /**
   * Receives the current programme on each binding pass that finds a dirty bit.
   */
  @NonNull
  public final IjkVideoView homeLivIjkPlayer;

  /**
   * Receives the same programme through bindHomeLiveErrorImage in the same pass.
   */
  @NonNull
  public final ImageView homeLivIjkPlayerIv;

  /**
   * Found by its id only; no binding expression writes it.
   */
  @NonNull
  public final TextView tvRec;

  @Nullable
  protected Category mCurrHomeCategory;

  /**
   * The only variable a binding pass reads; a null value is handed to the player helpers as is.
   */
  @Nullable
  protected Live mCurrHomeProgram;

  /**
   * Held for callers only, like the category and the two lists: its setter sets no dirty bit and
   * sends no notification.
   */
  @Nullable
  protected EpgInfo mEpgInfo;

  @Nullable
  protected List<Category> mHomeCateList;

  @Nullable
  protected List<Live> mHomeProgramList;

  /**
   * The subclass supplies the views already cast from mapBindings slots 1, 2 and 3, in that order.
   */
  protected ActivityLiveMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IjkVideoView homeLivIjkPlayer,
      ImageView homeLivIjkPlayerIv,
      TextView tvRec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLivIjkPlayer = homeLivIjkPlayer;
    this.homeLivIjkPlayerIv = homeLivIjkPlayerIv;
    this.tvRec = tvRec;
  }

  /**
   * Implemented as a plain field store, so a new category changes no view.
   */
  public abstract void setCurrHomeCategory(@Nullable Category currHomeCategory);

  @Nullable
  public Category getCurrHomeCategory() {
    return mCurrHomeCategory;
  }

  /**
   * The only setter that sets a dirty bit, notifies and requests a rebind.
   */
  public abstract void setCurrHomeProgram(@Nullable Live currHomeProgram);

  @Nullable
  public Live getCurrHomeProgram() {
    return mCurrHomeProgram;
  }

  public abstract void setEpgInfo(@Nullable EpgInfo epgInfo);

  @Nullable
  public EpgInfo getEpgInfo() {
    return mEpgInfo;
  }

  public abstract void setHomeCateList(@Nullable List<Category> homeCateList);

  @Nullable
  public List<Category> getHomeCateList() {
    return mHomeCateList;
  }

  public abstract void setHomeProgramList(@Nullable List<Live> homeProgramList);

  @Nullable
  public List<Live> getHomeProgramList() {
    return mHomeProgramList;
  }

  @NonNull
  public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveMainBinding>inflateInternal(inflater, R.layout.activity_live_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root comes back unattached.
    return ViewDataBinding.<ActivityLiveMainBinding>inflateInternal(inflater, R.layout.activity_live_main, null, false, component);
  }

  public static ActivityLiveMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_live_main layout for this cast to hold.
    return (ActivityLiveMainBinding)bind(component, view, R.layout.activity_live_main);
  }
}
