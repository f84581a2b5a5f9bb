/*
 * Connects MovieListView to MovieListInteractor: it starts a load with its own network flag and
 * forwards each interactor callback to the view unless onDestroy has cleared it.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public class MovieListPresenter implements MovieListInteractor.OnRequestListener {

    private MovieListInteractor mInteractor;
    private MovieListView mView;
    /**
     * False by default, so getPageData tries the cached playlist before the network unless
     * setMovieGetByNet(true) was called.
     */
    private boolean movieGetByNet = false;

    public MovieListPresenter(MovieListView mView, MovieListInteractor mInteractor) {
        this.mView = mView;
        this.mInteractor = mInteractor;
    }

    public void getPageData() {
        if (mInteractor != null) mInteractor.getPageData(this, movieGetByNet);
    }

    public boolean isMovieGetByNet() {
        return movieGetByNet;
    }

    /**
     * After this, callbacks from a load still running are dropped and getPageData does nothing.
     */
    public void onDestroy() {
        mView = null;
        mInteractor = null;
    }

    @Override
    public void onRequestMovieListSuccess() {
        if (mView != null) mView.onReqMovieCategoryListSuccess();
    }

    @Override
    public void onRequestMovieListFail(int type) {
        if (mView != null) mView.onReqMovieListFailed(type);
    }

    @Override
    public void onRequestMovieChannelListSuccess(boolean isNativeData) {
        if (mView != null) mView.onReqMovieChannelListSuccess(isNativeData);
    }

    public void setMovieGetByNet(boolean movieGetByNet) {
        this.movieGetByNet = movieGetByNet;
    }
}
