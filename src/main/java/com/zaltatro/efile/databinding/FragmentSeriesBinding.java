/*
 * Abstract base for the series screen binding. It exposes the layout's views as public final
 * fields and keeps the layout variables in protected fields with getters here. The setters are
 * abstract, so the subclass decides whether a change marks views dirty and triggers a rebind. The
 * static inflate and bind factories create the concrete binding for R.layout.fragment_series
 * through ViewDataBinding. Overloads without a component use DataBindingUtil's default component,
 * and the overloads taking an explicit Object component are deprecated.
 */
package com.zaltatro.efile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zaltatro.efile.R;
import com.zaltatro.efile.data.recomend.RecCate;
import com.youth.banner.Banner;

import java.util.List;

public abstract class FragmentSeriesBinding extends ViewDataBinding {
    /**
     * The views are assigned once in the constructor and never replaced, so callers can keep
     * references to them.
     */
    public final RelativeLayout btPlaySeries;
    public final Button btPlayTrailer;
    public final Button btSeeAll;
    public final Banner layoutBanner;
    public final ProgressBar pbLoading;
    public final LinearLayout recListview;
    public final ScrollView scrollview;
    public final TextView title;

    /**
     * These hold the last value passed to the matching setter, and a getter returns null before
     * its setter is first called.
     */
    protected Integer mCurListIndex;
    protected Boolean mIsShowPlayTrailer;
    protected String mPlayTrailerPath;
    protected RecCate mRecCate1;
    protected RecCate mRecCate2;
    protected RecCate mRecCate3;
    protected List mReclist;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the view parameters
     * are stored in the given order.
     */
    protected FragmentSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout btPlaySeries, Button btPlayTrailer, Button btSeeAll, Banner layoutBanner
        , ProgressBar pbLoading, LinearLayout recListview, ScrollView scrollview, TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btPlaySeries = btPlaySeries;
        this.btPlayTrailer = btPlayTrailer;
        this.btSeeAll = btSeeAll;
        this.layoutBanner = layoutBanner;
        this.pbLoading = pbLoading;
        this.recListview = recListview;
        this.scrollview = scrollview;
        this.title = title;
    }

    /**
     * Only the subclass knows whether a new index needs a rebind, so the setter is left abstract.
     */
    public abstract void setCurListIndex(Integer CurListIndex);

    public Integer getCurListIndex() {
        return mCurListIndex;
    }

    public abstract void setIsShowPlayTrailer(Boolean IsShowPlayTrailer);

    public Boolean getIsShowPlayTrailer() {
        return mIsShowPlayTrailer;
    }

    public abstract void setPlayTrailerPath(String PlayTrailerPath);

    public String getPlayTrailerPath() {
        return mPlayTrailerPath;
    }

    public abstract void setRecCate1(RecCate RecCate1);

    public RecCate getRecCate1() {
        return mRecCate1;
    }

    public abstract void setRecCate2(RecCate RecCate2);

    public RecCate getRecCate2() {
        return mRecCate2;
    }

    public abstract void setRecCate3(RecCate RecCate3);

    public RecCate getRecCate3() {
        return mRecCate3;
    }

    public abstract void setReclist(List Reclist);

    public List getReclist() {
        return mReclist;
    }

    public static FragmentSeriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This overload passes the component from DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSeriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates fragment_series and returns its binding. root and attachToRoot
        // behave as in LayoutInflater.inflate.
        return (FragmentSeriesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_series, root, attachToRoot, component);
    }

    public static FragmentSeriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSeriesBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return (FragmentSeriesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_series, null, false, component);
    }

    /**
     * Binds an already inflated view, using the default component.
     */
    public static FragmentSeriesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSeriesBinding bind(View view, Object component) {
        // The cast holds only if the view was inflated from fragment_series.
        return (FragmentSeriesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_series);
    }
}
