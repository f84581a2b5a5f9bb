/*
 * Passes the movie recommendations request to the interactor with itself as the listener, and
 * forwards the interactor's result to the view. onDestroy drops both references; after that,
 * requests do nothing and late results are ignored. Results reach the view on whatever thread the
 * interactor calls back on.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public class MovieRecommendsPresenter implements MovieRecommendsInteractor.OnRequestListener {
    private MovieRecommendsView mView;
    private MovieRecommendsInteractor mInteractor;

    public MovieRecommendsPresenter(MovieRecommendsView view, MovieRecommendsInteractor interactor) {
        mView = view;
        mInteractor = interactor;
    }

    public void getMovieRecommends() {
        if (null != mInteractor) {
            mInteractor.getMovieRecommends(this);
        }
    }

    public void onDestroy() {
        mView = null;
        mInteractor = null;
    }

    @Override
    public void onRequestFail(int errorCode) {
        if (null != mView) {
            mView.onReqMovieRecommendsFailed(errorCode);
        }
    }

    @Override
    public void onRequestSuccess() {
        if (null != mView) {
            mView.onReqMovieRecommendsIv();
        }
    }
}
