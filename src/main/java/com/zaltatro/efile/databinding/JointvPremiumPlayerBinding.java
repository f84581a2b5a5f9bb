/*
 * Declares the typed binding for the jointv_premium_player layout. It holds final public
 * references to the layout's views, including the included menu's own
 * JointvPremiumMenuLayoutBinding, plus two nullable Boolean variables, isFav and isLock. Getters
 * read the stored fields directly, while the setters are abstract and left to a subclass. Callers
 * get an instance from the static inflate overloads, which inflate the layout, or from bind, which
 * wraps a view that is already inflated. Both routes pass DataBindingUtil's default component
 * unless the caller supplies one.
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
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.horizontal.HListView;

public abstract class JointvPremiumPlayerBinding extends ViewDataBinding {
   @NonNull
   public final RelativeLayout RelativeLayoutLoginLoading;
   @NonNull
   public final RelativeLayout RelativeLayoutMenuList;
   @NonNull
   public final RecyclerView SynopsisPserialsPart;
   @NonNull
   public final GridView SynopsisPserialsSeries;
   @NonNull
   public final RelativeLayout btFullscrren;
   @NonNull
   public final RelativeLayout btMore;
   @NonNull
   public final RelativeLayout favbt;
   @NonNull
   public final TextView flowRate;
   /**
    * Typed as a plain View, so the media-control include exposes no binding of its own here,
    * unlike includeMenuLayout below, whose views are reached through that nested binding.
    */
   @NonNull
   public final View includeMediaControl;
   @NonNull
   public final JointvPremiumMenuLayoutBinding includeMenuLayout;
   @NonNull
   public final LinearLayout linearlayoutInfobar;
   @NonNull
   public final RelativeLayout lockbt;
   @NonNull
   public final ImageView premiumBg;
   @NonNull
   public final LinearLayout premiumFuntion;
   @NonNull
   public final IjkVideoView premiumPlayer;
   @NonNull
   public final ImageView premiumPlayerStop;
   @NonNull
   public final LinearLayout premiumSyslayout;
   @NonNull
   public final RelativeLayout reInfobar;
   @NonNull
   public final RelativeLayout rlDuration;
   @NonNull
   public final LinearLayout rlLoading;
   @NonNull
   public final LinearLayout rlPlot;
   @NonNull
   public final RelativeLayout rlPremiumPlayer;
   @NonNull
   public final RelativeLayout rlSeries;
   @NonNull
   public final RelativeLayout rlSeriespart;
   @NonNull
   public final HListView rvPlayerRecommends;
   @NonNull
   public final TextView tvBuffer;
   @NonNull
   public final MarqueeTextView tvInfobarChannelName;
   @NonNull
   public final ImageView tvInfobarImg;
   @NonNull
   public final MarqueeTextView tvInfobarInfo;
   @NonNull
   public final TextView tvInfobarNum;
   @NonNull
   public final TextView tvInfobarNumSeries;
   @NonNull
   public final TextView tvPlayerRecommends;
   @NonNull
   public final TextView tvPvodDirectedby;
   @NonNull
   public final TextView tvPvodDirectedbyname;
   @NonNull
   public final TextView tvPvodDuration;
   @NonNull
   public final TextView tvPvodDurationname;
   @NonNull
   public final TextView tvPvodGenre;
   @NonNull
   public final TextView tvPvodPlot;
   @NonNull
   public final TextView tvPvodPlotname;
   @NonNull
   public final TextView tvPvodRating;
   @NonNull
   public final TextView tvPvodReleasedata;
   @NonNull
   public final TextView tvPvodTitle;
   @NonNull
   public final TextView tvSynopsisPserialsPartTip;
   @NonNull
   public final TextView tvSynopsisPserialsSeriesTip;
   @NonNull
   public final TextView videoTitle;

   /**
    * Backing fields for the two variables; they are null until a subclass setter assigns them, and
    * the getters return them unchanged, so callers must handle null.
    */
   @Nullable
   protected Boolean mIsFav;
   @Nullable
   protected Boolean mIsLock;

   /**
    * Parameters arrive in the same order as the fields; a subclass supplies views cast from its
    * mapped bindings array, and _localFieldCount tells the base class how many observable fields
    * it tracks.
    */
   protected JointvPremiumPlayerBinding(@Nullable Object _bindingComponent, @NonNull View _root,
         int _localFieldCount, @NonNull RelativeLayout RelativeLayoutLoginLoading, @NonNull RelativeLayout
         RelativeLayoutMenuList, @NonNull RecyclerView SynopsisPserialsPart, @NonNull GridView
         SynopsisPserialsSeries, @NonNull RelativeLayout btFullscrren, @NonNull RelativeLayout
         btMore, @NonNull RelativeLayout favbt, @NonNull TextView flowRate, @NonNull View
         includeMediaControl, @NonNull JointvPremiumMenuLayoutBinding includeMenuLayout, @NonNull
         LinearLayout linearlayoutInfobar, @NonNull RelativeLayout lockbt, @NonNull ImageView
         premiumBg, @NonNull LinearLayout premiumFuntion, @NonNull IjkVideoView premiumPlayer,
         @NonNull ImageView premiumPlayerStop, @NonNull LinearLayout premiumSyslayout, @NonNull
         RelativeLayout reInfobar, @NonNull RelativeLayout rlDuration, @NonNull LinearLayout
         rlLoading, @NonNull LinearLayout rlPlot, @NonNull RelativeLayout rlPremiumPlayer, @NonNull
         RelativeLayout rlSeries, @NonNull RelativeLayout rlSeriespart, @NonNull HListView
         rvPlayerRecommends, @NonNull TextView tvBuffer, @NonNull MarqueeTextView
         tvInfobarChannelName, @NonNull ImageView tvInfobarImg, @NonNull MarqueeTextView
         tvInfobarInfo, @NonNull TextView tvInfobarNum, @NonNull TextView tvInfobarNumSeries, @NonNull
         TextView tvPlayerRecommends, @NonNull TextView tvPvodDirectedby, @NonNull TextView
         tvPvodDirectedbyname, @NonNull TextView tvPvodDuration, @NonNull TextView tvPvodDurationname,
         @NonNull TextView tvPvodGenre, @NonNull TextView tvPvodPlot, @NonNull TextView tvPvodPlotname,
         @NonNull TextView tvPvodRating, @NonNull TextView tvPvodReleasedata, @NonNull TextView
         tvPvodTitle, @NonNull TextView tvSynopsisPserialsPartTip, @NonNull TextView
         tvSynopsisPserialsSeriesTip, @NonNull TextView videoTitle) {
      // The base constructor runs first; each field is final and assigned once here, so the view
      // references never change for the life of the binding.
      super(_bindingComponent, _root, _localFieldCount);
      this.RelativeLayoutLoginLoading = RelativeLayoutLoginLoading;
      this.RelativeLayoutMenuList = RelativeLayoutMenuList;
      this.SynopsisPserialsPart = SynopsisPserialsPart;
      this.SynopsisPserialsSeries = SynopsisPserialsSeries;
      this.btFullscrren = btFullscrren;
      this.btMore = btMore;
      this.favbt = favbt;
      this.flowRate = flowRate;
      this.includeMediaControl = includeMediaControl;
      this.includeMenuLayout = includeMenuLayout;
      this.linearlayoutInfobar = linearlayoutInfobar;
      this.lockbt = lockbt;
      this.premiumBg = premiumBg;
      this.premiumFuntion = premiumFuntion;
      this.premiumPlayer = premiumPlayer;
      this.premiumPlayerStop = premiumPlayerStop;
      this.premiumSyslayout = premiumSyslayout;
      this.reInfobar = reInfobar;
      this.rlDuration = rlDuration;
      this.rlLoading = rlLoading;
      this.rlPlot = rlPlot;
      this.rlPremiumPlayer = rlPremiumPlayer;
      this.rlSeries = rlSeries;
      this.rlSeriespart = rlSeriespart;
      this.rvPlayerRecommends = rvPlayerRecommends;
      this.tvBuffer = tvBuffer;
      this.tvInfobarChannelName = tvInfobarChannelName;
      this.tvInfobarImg = tvInfobarImg;
      this.tvInfobarInfo = tvInfobarInfo;
      this.tvInfobarNum = tvInfobarNum;
      this.tvInfobarNumSeries = tvInfobarNumSeries;
      this.tvPlayerRecommends = tvPlayerRecommends;
      this.tvPvodDirectedby = tvPvodDirectedby;
      this.tvPvodDirectedbyname = tvPvodDirectedbyname;
      this.tvPvodDuration = tvPvodDuration;
      this.tvPvodDurationname = tvPvodDurationname;
      this.tvPvodGenre = tvPvodGenre;
      this.tvPvodPlot = tvPvodPlot;
      this.tvPvodPlotname = tvPvodPlotname;
      this.tvPvodRating = tvPvodRating;
      this.tvPvodReleasedata = tvPvodReleasedata;
      this.tvPvodTitle = tvPvodTitle;
      this.tvSynopsisPserialsPartTip = tvSynopsisPserialsPartTip;
      this.tvSynopsisPserialsSeriesTip = tvSynopsisPserialsSeriesTip;
      this.videoTitle = videoTitle;
   }

   /**
    * Only the contract is declared; the subclass decides how the value reaches the views.
    */
   public abstract void setIsFav(@Nullable Boolean isFav);

   @Nullable
   public Boolean getIsFav() {
      return mIsFav;
   }

   public abstract void setIsLock(@Nullable Boolean isLock);

   @Nullable
   public Boolean getIsLock() {
      return mIsLock;
   }

   @NonNull
   public static JointvPremiumPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable
         ViewGroup root, boolean attachToRoot) {
      // With a non-null root and attachToRoot false, root only supplies layout parameters, and the
      // caller must add the returned root view itself.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static JointvPremiumPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable
         ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Passes the layout id so the library builds the matching concrete binding; component lets a
      // caller supply a custom DataBindingComponent for binding adapters.
      return ViewDataBinding.<JointvPremiumPlayerBinding>inflateInternal(inflater, R.layout.jointv_premium_player, root, attachToRoot, component);
   }

   @NonNull
   public static JointvPremiumPlayerBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root view gets no layout parameters from a container until
      // it is added somewhere.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static JointvPremiumPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable
         Object component) {
      // A null root with attachToRoot false leaves the inflated view detached.
      return ViewDataBinding.<JointvPremiumPlayerBinding>inflateInternal(inflater, R.layout.jointv_premium_player, null, false, component);
   }

   /**
    * Wraps a view already inflated from jointv_premium_player; nothing is inflated here.
    */
   public static JointvPremiumPlayerBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static JointvPremiumPlayerBinding bind(@NonNull View view,
         @Nullable Object component) {
      // The cast relies on view being the root of this layout; a view from another layout does not
      // yield this binding type.
      return (JointvPremiumPlayerBinding)bind(component, view, R.layout.jointv_premium_player);
   }
}
