/*
 * Requests one movie's details by stream id through the interactor, with itself as the listener,
 * and forwards the start, the result map or the error type to the view. onDestroy clears both
 * references, so a later getMovieDetail does nothing and late callbacks are dropped. Callbacks run
 * on the interactor's thread.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import java.util.Map;

public class MovieDetailPresenter implements MovieDetailInteractor.OnRequestListener {

    private MovieDetailInteractor mInteractor;
    private MovieDetailView mView;

    public MovieDetailPresenter(MovieDetailView mView, MovieDetailInteractor mInteractor) {
        this.mView = mView;
        this.mInteractor = mInteractor;
    }

    public void getMovieDetail(String stream_id) {
        if (mInteractor != null) mInteractor.getMovieDetail(this, stream_id);
    }

    public void onDestroy() {
        mView = null;
        mInteractor = null;
    }

    @Override
    public void onRequestMovieDetailStart() {
        if (mView != null) mView.onReqMovieDetailStart();
    }

    @Override
    public void onRequestMovieSuccess(Map<String, String> mapResult) {
        if (mView != null) mView.onReqMovieDetailInfo(mapResult);
    }

    @Override
    public void onRequestMovieFail(int errType) {
        if (mView != null) mView.onReqMovieDetailFailed(errType);
    }
}
