/*
 * Declares the views and five variables of fragment_channel as an abstract ViewDataBinding. The
 * views include a category list, a channel list, an IjkVideoView player, EPG text views and
 * loading and buffering views. The variables are the two lists, the current Categorys and Program,
 * and an EPG string. Each variable has an abstract setter for a concrete subclass and a getter
 * that reads back the protected field. The static inflate and bind methods turn
 * R.layout.fragment_channel into this type, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.productJsonData.Categorys;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.view.HomeLivingLeftCateListView;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MarqueeTextView;

import java.util.List;

/**
 * Base binding for fragment_channel, the older home live tab (productJsonData model): category and
 * channel lists, preview player and EPG line.
 */
public abstract class FragmentChannelBinding extends ViewDataBinding {
  /**
   * The capitalised name is kept exactly as spelled, so references to it must match it.
   */
  @NonNull
  public final RelativeLayout RelativeLayoutLoginLoading;

  @NonNull
  public final TextView epgBottomContent;

  @NonNull
  public final LinearLayout epgBottomLayout;

  @NonNull
  public final TextView epgBottomTitle;

  @NonNull
  public final TextView flowRate;

  @NonNull
  public final MarqueeTextView homeChannelIjkTips;

  /**
   * The player is exposed as an ordinary final view field, so callers drive playback on it
   * directly rather than through a variable.
   */
  @NonNull
  public final IjkVideoView homeLivIjkPlayer;

  @NonNull
  public final RelativeLayout homeLivLeftCate;

  @NonNull
  public final LinearLayout homeLivLeftChannel;

  @NonNull
  public final HomeLivingLeftCateListView homeLivLeftListCate;

  @NonNull
  public final HomeLivingLeftListView homeLivLeftListChannel;

  @NonNull
  public final TextView homeLivLeftTitleCate;

  @NonNull
  public final MarqueeTextView homeLivLeftTitleChannel;

  @NonNull
  public final LinearLayout homeLivRlLoading;

  @NonNull
  public final RelativeLayout homeRlParentLiv;

  @NonNull
  public final TextView tvBuffer;

  @NonNull
  public final TextView tvLoading;

  /**
   * The current category. It is null until the subclass setter stores one, and getCurrHomeCategory
   * returns that stored value.
   */
  @Nullable
  protected Categorys mCurrHomeCategory;

  /**
   * EPG text held as a plain String, separate from the Program object.
   */
  @Nullable
  protected String mCurrHomeEpg;

  /**
   * The current Program. It is tracked apart from mHomeProgramList, so nothing in this class keeps
   * it a member of that list.
   */
  @Nullable
  protected Program mCurrHomeProgram;

  /**
   * Both lists are typed, so Categorys and Program elements are checked at compile time, unlike
   * the raw lists in the other bindings here.
   */
  @Nullable
  protected List<Categorys> mHomeCateList;

  @Nullable
  protected List<Program> mHomeProgramList;

  /**
   * The subclass supplies seventeen views in this exact order. Many of them share a type, such as
   * TextView, LinearLayout and RelativeLayout, so a mismatch would compile and assign views to the
   * wrong fields.
   */
  protected FragmentChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RelativeLayoutLoginLoading,
      TextView epgBottomContent,
      LinearLayout epgBottomLayout,
      TextView epgBottomTitle,
      TextView flowRate,
      MarqueeTextView homeChannelIjkTips,
      IjkVideoView homeLivIjkPlayer,
      RelativeLayout homeLivLeftCate,
      LinearLayout homeLivLeftChannel,
      HomeLivingLeftCateListView homeLivLeftListCate,
      HomeLivingLeftListView homeLivLeftListChannel,
      TextView homeLivLeftTitleCate,
      MarqueeTextView homeLivLeftTitleChannel,
      LinearLayout homeLivRlLoading,
      RelativeLayout homeRlParentLiv,
      TextView tvBuffer,
      TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RelativeLayoutLoginLoading = RelativeLayoutLoginLoading;
    this.epgBottomContent = epgBottomContent;
    this.epgBottomLayout = epgBottomLayout;
    this.epgBottomTitle = epgBottomTitle;
    this.flowRate = flowRate;
    this.homeChannelIjkTips = homeChannelIjkTips;
    this.homeLivIjkPlayer = homeLivIjkPlayer;
    this.homeLivLeftCate = homeLivLeftCate;
    this.homeLivLeftChannel = homeLivLeftChannel;
    this.homeLivLeftListCate = homeLivLeftListCate;
    this.homeLivLeftListChannel = homeLivLeftListChannel;
    this.homeLivLeftTitleCate = homeLivLeftTitleCate;
    this.homeLivLeftTitleChannel = homeLivLeftTitleChannel;
    this.homeLivRlLoading = homeLivRlLoading;
    this.homeRlParentLiv = homeRlParentLiv;
    this.tvBuffer = tvBuffer;
    this.tvLoading = tvLoading;
  }

  /**
   * Abstract setters leave it to the concrete subclass to decide how each value reaches its field
   * and the views.
   */
  public abstract void setCurrHomeCategory(@Nullable Categorys currHomeCategory);

  @Nullable
  public Categorys getCurrHomeCategory() {
    return mCurrHomeCategory;
  }

  public abstract void setCurrHomeEpg(@Nullable String currHomeEpg);

  @Nullable
  public String getCurrHomeEpg() {
    return mCurrHomeEpg;
  }

  public abstract void setCurrHomeProgram(@Nullable Program currHomeProgram);

  @Nullable
  public Program getCurrHomeProgram() {
    return mCurrHomeProgram;
  }

  public abstract void setHomeCateList(@Nullable List<Categorys> homeCateList);

  @Nullable
  public List<Categorys> getHomeCateList() {
    return mHomeCateList;
  }

  public abstract void setHomeProgramList(@Nullable List<Program> homeProgramList);

  @Nullable
  public List<Program> getHomeProgramList() {
    return mHomeProgramList;
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentChannelBinding>inflateInternal(inflater, R.layout.fragment_channel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root view.
    return ViewDataBinding.<FragmentChannelBinding>inflateInternal(inflater, R.layout.fragment_channel, null, false, component);
  }

  public static FragmentChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast only holds when its layout is fragment_channel.
    return (FragmentChannelBinding)bind(component, view, R.layout.fragment_channel);
  }
}
