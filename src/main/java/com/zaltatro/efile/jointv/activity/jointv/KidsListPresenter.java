/*
 * Bridges KidsListInteractor and a MovieListView. getPageData starts the load with the current
 * movieGetByNet flag, and the three interactor callbacks are forwarded to the view's category,
 * channel and failure handlers.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public class KidsListPresenter implements KidsListInteractor.OnRequestListener {
    private MovieListView mView;
    private KidsListInteractor mInteractor;
    private boolean movieGetByNet = false;

    public KidsListPresenter(MovieListView view, KidsListInteractor interactor) {
        mView = view;
        mInteractor = interactor;
    }

    public void getPageData() {
        if (mInteractor != null) {
            mInteractor.getPageData(this, movieGetByNet);
        }
    }

    /**
     * Dropping both references turns later callbacks from the interactor's worker thread into
     * no-ops and makes getPageData do nothing.
     */
    public void onDestroy() {
        mView = null;
        mInteractor = null;
    }

    @Override
    public void onRequestKidsListSuccess() {
        if (mView != null) {
            mView.onReqMovieCategoryListSuccess();
        }
    }

    @Override
    public void onRequestKidsChannelListSuccess(boolean isRead) {
        if (null != mView) {
            mView.onReqMovieChannelListSuccess(isRead);
        }
    }

    @Override
    public void onRequestKidsListFail(int error_code) {
        if (mView != null) {
            mView.onReqMovieListFailed(error_code);
        }
    }

    /**
     * Takes effect only for later getPageData calls; true makes the interactor skip the cached
     * playlist.
     */
    public void setMovieGetByNet(boolean truth) {
        movieGetByNet = truth;
    }
}
