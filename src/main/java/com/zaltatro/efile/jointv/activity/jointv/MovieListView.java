/*
 * Receives the movie-list load outcome: category success, failure code, channel success.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public interface MovieListView {
    void onReqMovieCategoryListSuccess();

    void onReqMovieListFailed(int type);

    void onReqMovieChannelListSuccess(boolean isNativeData);

}
