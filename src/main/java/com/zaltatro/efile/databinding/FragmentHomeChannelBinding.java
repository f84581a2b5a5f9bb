/*
 * Declares the views and four variables of fragment_home_channel as an abstract ViewDataBinding.
 * The views include category and channel lists, an IjkVideoView player with an ImageView, EPG text
 * views, loading and buffering views, and a nested P2pInfoBinding. The variables are lists of
 * Category and Live plus the current Category and Live. Setters are left to a concrete subclass,
 * and getters read back the protected fields. Static inflate and bind methods turn
 * R.layout.fragment_home_channel into this type, using DataBindingUtil.getDefaultComponent() when
 * no component is passed.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.HomeLivingLeftCateListView;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MarqueeTextView;

import java.util.List;

/**
 * Base binding for fragment_home_channel, the home live tab: category and channel lists, preview
 * player, EPG line and the included p2p_info panel.
 */
public abstract class FragmentHomeChannelBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView homeExp;

  @NonNull
  public final IjkVideoView homeLivIjkPlayer;

  /**
   * An ImageView that sits beside the player as a separate field, so showing or hiding it is
   * independent of homeLivIjkPlayer.
   */
  @NonNull
  public final ImageView homeLivIjkPlayerIv;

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

  /**
   * The binding of an included layout. Its views are reached through this object rather than as
   * fields of this class.
   */
  @NonNull
  public final P2pInfoBinding p2pInfo;

  @NonNull
  public final TextView tvBuffer;

  @NonNull
  public final TextView tvLoading;

  /**
   * The current Category. It is null until the subclass setter stores one.
   */
  @Nullable
  protected Category mCurrHomeCategory;

  /**
   * Typed Live, the same type as the elements of mHomeProgramList. Unlike fragment_channel's
   * binding, there is no separate EPG string variable here.
   */
  @Nullable
  protected Live mCurrHomeProgram;

  @Nullable
  protected List<Category> mHomeCateList;

  /**
   * Both lists are typed, so Category and Live elements are checked at compile time.
   */
  @Nullable
  protected List<Live> mHomeProgramList;

  /**
   * Nineteen views plus the p2pInfo binding, in field order. Several arguments share a type, so
   * swapping two would compile yet bind the wrong view.
   */
  protected FragmentHomeChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RelativeLayoutLoginLoading,
      TextView epgBottomContent,
      LinearLayout epgBottomLayout,
      TextView epgBottomTitle,
      TextView flowRate,
      MarqueeTextView homeChannelIjkTips,
      TextView homeExp,
      IjkVideoView homeLivIjkPlayer,
      ImageView homeLivIjkPlayerIv,
      RelativeLayout homeLivLeftCate,
      LinearLayout homeLivLeftChannel,
      HomeLivingLeftCateListView homeLivLeftListCate,
      HomeLivingLeftListView homeLivLeftListChannel,
      TextView homeLivLeftTitleCate,
      MarqueeTextView homeLivLeftTitleChannel,
      LinearLayout homeLivRlLoading,
      RelativeLayout homeRlParentLiv,
      P2pInfoBinding p2pInfo,
      TextView tvBuffer,
      TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RelativeLayoutLoginLoading = RelativeLayoutLoginLoading;
    this.epgBottomContent = epgBottomContent;
    this.epgBottomLayout = epgBottomLayout;
    this.epgBottomTitle = epgBottomTitle;
    this.flowRate = flowRate;
    this.homeChannelIjkTips = homeChannelIjkTips;
    this.homeExp = homeExp;
    this.homeLivIjkPlayer = homeLivIjkPlayer;
    this.homeLivIjkPlayerIv = homeLivIjkPlayerIv;
    this.homeLivLeftCate = homeLivLeftCate;
    this.homeLivLeftChannel = homeLivLeftChannel;
    this.homeLivLeftListCate = homeLivLeftListCate;
    this.homeLivLeftListChannel = homeLivLeftListChannel;
    this.homeLivLeftTitleCate = homeLivLeftTitleCate;
    this.homeLivLeftTitleChannel = homeLivLeftTitleChannel;
    this.homeLivRlLoading = homeLivRlLoading;
    this.homeRlParentLiv = homeRlParentLiv;
    this.p2pInfo = p2pInfo;
    this.tvBuffer = tvBuffer;
    this.tvLoading = tvLoading;
  }

  public abstract void setCurrHomeCategory(@Nullable Category currHomeCategory);

  @Nullable
  public Category getCurrHomeCategory() {
    return mCurrHomeCategory;
  }

  /**
   * Abstract, so how a new Live reaches mCurrHomeProgram and the views is up to the concrete
   * subclass.
   */
  public abstract void setCurrHomeProgram(@Nullable Live currHomeProgram);

  @Nullable
  public Live getCurrHomeProgram() {
    return mCurrHomeProgram;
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
  public static FragmentHomeChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentHomeChannelBinding>inflateInternal(inflater, R.layout.fragment_home_channel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view.
    return ViewDataBinding.<FragmentHomeChannelBinding>inflateInternal(inflater, R.layout.fragment_home_channel, null, false, component);
  }

  public static FragmentHomeChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. The cast holds only for a view inflated from fragment_home_channel.
    return (FragmentHomeChannelBinding)bind(component, view, R.layout.fragment_home_channel);
  }
}
