/*
 * Declares the info bar's view references and its one data variable, currHomeProgram, for
 * dialog_live_inforbar. The library-built subclass finds each view in the inflated tree and passes
 * it to the constructor, which stores it in a public final field that callers use directly. The
 * variable lives in a protected field: the subclass setter writes it and getCurrHomeProgram reads
 * it. The static inflate and bind overloads resolve the binding by layout id and add
 * DataBindingUtil's default component when none is given.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.view.MarqueeTextView;

/**
 * Base binding for dialog_live_inforbar, the live info bar: the current channel (currHomeProgram)
 * with its current and next EPG entries, and the function row.
 */
public abstract class DialogLiveInforbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTv;

  @NonNull
  public final LinearLayout funSelLayout;

  @NonNull
  public final RelativeLayout infoBarAudioswitch;

  @NonNull
  public final RelativeLayout infoBarBack;

  @NonNull
  public final RelativeLayout infoBarEpg;

  @NonNull
  public final RelativeLayout infoBarFav;

  @NonNull
  public final ImageView infoBarFavStatus;

  @NonNull
  public final RelativeLayout infoBarFeedback;

  @NonNull
  public final RelativeLayout infoBarLock;

  @NonNull
  public final ImageView infoBarLockStatus;

  @NonNull
  public final RelativeLayout infoBarMatch;

  @NonNull
  public final RelativeLayout infoBarP2p;

  @NonNull
  public final RelativeLayout infoBarPip;

  @NonNull
  public final RelativeLayout infoBarRatio;

  @NonNull
  public final RelativeLayout infoBarRecord;

  @NonNull
  public final RelativeLayout infoBarRemove;

  @NonNull
  public final RelativeLayout infoBarSelection;

  @NonNull
  public final RelativeLayout infoBarSleep;

  @NonNull
  public final RelativeLayout infoBarSpeedtest;

  @NonNull
  public final RelativeLayout infoBarSubtitle;

  @NonNull
  public final RelativeLayout infoBarTimer;

  @NonNull
  public final TextClock inforbarDate;

  @NonNull
  public final ImageView inforbarIcon;

  @NonNull
  public final TextView inforbarNumber;

  @NonNull
  public final TextView inforbarProgram;

  /**
   * Despite the m prefix, this is a public view field like the others and not backing state for a
   * variable.
   */
  @NonNull
  public final SeekBar mSeekbar;

  @NonNull
  public final ImageView p2pConnectIcon;

  @NonNull
  public final HorizontalScrollView scrollFunSel;

  @NonNull
  public final TextView totolTimeTv;

  /**
   * tvCurrepg and tvNextepg are MarqueeTextView instances from this app's view package, not plain
   * TextView.
   */
  @NonNull
  public final MarqueeTextView tvCurrepg;

  @NonNull
  public final MarqueeTextView tvNextepg;

  /**
   * Starts as null. The getter returns it unchanged, so it reflects only what the subclass setter
   * last stored.
   */
  @Nullable
  protected Live mCurrHomeProgram;

  /**
   * Parameters follow the field order one for one. Swapping two of the same type, such as two of
   * the many RelativeLayout entries, would still compile and would wire the wrong views.
   */
  protected DialogLiveInforbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTv,
      LinearLayout funSelLayout,
      RelativeLayout infoBarAudioswitch,
      RelativeLayout infoBarBack,
      RelativeLayout infoBarEpg,
      RelativeLayout infoBarFav,
      ImageView infoBarFavStatus,
      RelativeLayout infoBarFeedback,
      RelativeLayout infoBarLock,
      ImageView infoBarLockStatus,
      RelativeLayout infoBarMatch,
      RelativeLayout infoBarP2p,
      RelativeLayout infoBarPip,
      RelativeLayout infoBarRatio,
      RelativeLayout infoBarRecord,
      RelativeLayout infoBarRemove,
      RelativeLayout infoBarSelection,
      RelativeLayout infoBarSleep,
      RelativeLayout infoBarSpeedtest,
      RelativeLayout infoBarSubtitle,
      RelativeLayout infoBarTimer,
      TextClock inforbarDate,
      ImageView inforbarIcon,
      TextView inforbarNumber,
      TextView inforbarProgram,
      SeekBar mSeekbar,
      ImageView p2pConnectIcon,
      HorizontalScrollView scrollFunSel,
      TextView totolTimeTv,
      MarqueeTextView tvCurrepg,
      MarqueeTextView tvNextepg) {
    // The view fields are final, so this is the only place they are assigned. mCurrHomeProgram is
    // left at null.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTv = currentTv;
    this.funSelLayout = funSelLayout;
    this.infoBarAudioswitch = infoBarAudioswitch;
    this.infoBarBack = infoBarBack;
    this.infoBarEpg = infoBarEpg;
    this.infoBarFav = infoBarFav;
    this.infoBarFavStatus = infoBarFavStatus;
    this.infoBarFeedback = infoBarFeedback;
    this.infoBarLock = infoBarLock;
    this.infoBarLockStatus = infoBarLockStatus;
    this.infoBarMatch = infoBarMatch;
    this.infoBarP2p = infoBarP2p;
    this.infoBarPip = infoBarPip;
    this.infoBarRatio = infoBarRatio;
    this.infoBarRecord = infoBarRecord;
    this.infoBarRemove = infoBarRemove;
    this.infoBarSelection = infoBarSelection;
    this.infoBarSleep = infoBarSleep;
    this.infoBarSpeedtest = infoBarSpeedtest;
    this.infoBarSubtitle = infoBarSubtitle;
    this.infoBarTimer = infoBarTimer;
    this.inforbarDate = inforbarDate;
    this.inforbarIcon = inforbarIcon;
    this.inforbarNumber = inforbarNumber;
    this.inforbarProgram = inforbarProgram;
    this.mSeekbar = mSeekbar;
    this.p2pConnectIcon = p2pConnectIcon;
    this.scrollFunSel = scrollFunSel;
    this.totolTimeTv = totolTimeTv;
    this.tvCurrepg = tvCurrepg;
    this.tvNextepg = tvNextepg;
  }

  /**
   * The concrete subclass implements this. getCurrHomeProgram returns mCurrHomeProgram, so the two
   * agree only when that subclass stores the argument there.
   */
  public abstract void setCurrHomeProgram(@Nullable Live currHomeProgram);

  @Nullable
  public Live getCurrHomeProgram() {
    return mCurrHomeProgram;
  }

  @NonNull
  public static DialogLiveInforbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveInforbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is not null it supplies the layout params, and with attachToRoot true the inflated
    // view is also added to it.
    return ViewDataBinding.<DialogLiveInforbarBinding>inflateInternal(inflater, R.layout.dialog_live_inforbar, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveInforbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view carries no parent layout params until it is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveInforbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveInforbarBinding>inflateInternal(inflater, R.layout.dialog_live_inforbar, null, false, component);
  }

  public static DialogLiveInforbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveInforbarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_live_inforbar, because the library finds the
    // binding class by this layout id.
    return (DialogLiveInforbarBinding)bind(component, view, R.layout.dialog_live_inforbar);
  }
}
