/*
 * Receives load results: a failure code, or category or series success flagged as cached.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public interface SeriesListView {
    void onReqSeriesListFailed(int errorCode);

    void onReqSeriesCategoryListSuccess(boolean isReadNative);

    void onReqSeriesChannelListSuccess(boolean isReadNative);
}
