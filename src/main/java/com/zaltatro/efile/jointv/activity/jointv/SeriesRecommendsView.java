/*
 * Results SeriesRecommendsPresenter forwards: recommendations loaded, or failure with a code.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public interface SeriesRecommendsView {
    void onReqSeriesRecommendsIv();
    void onReqSeriesRecommendsFailed(int errorCode);
}
