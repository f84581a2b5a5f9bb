/*
 * Results MovieRecommendsPresenter forwards: recommendations loaded, or failure with a code.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public interface MovieRecommendsView {
    void onReqMovieRecommendsIv();
    void onReqMovieRecommendsFailed(int errorCode);
}
