/*
 * Results KidsRecommendsPresenter forwards: recommendations loaded, or failure with a code.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public interface KidsRecommendsView {
    void onReqKidsRecommendsIv();
    void onReqKidsRecommendsFailed(int errorCode);
}
