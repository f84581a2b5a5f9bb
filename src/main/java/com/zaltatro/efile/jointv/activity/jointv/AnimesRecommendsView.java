/*
 * Receives success or a BaseInteractor error code for an anime recommendations request.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public interface AnimesRecommendsView {
    void onReqAnimesRecommendsIv();
    void onReqAnimesRecommendsFailed(int errorCode);
}
