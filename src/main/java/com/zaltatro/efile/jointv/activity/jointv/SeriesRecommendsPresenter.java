/*
 * Passes the series recommendations request to the interactor with itself as the listener, and
 * forwards the result to the view. onDestroy drops both references; after that, requests do
 * nothing and late results are ignored. Results reach the view on whatever thread the interactor
 * calls back on.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public class SeriesRecommendsPresenter implements SeriesRecommendsInteractor.OnRequestListener {
    private SeriesRecommendsView mView;
    private SeriesRecommendsInteractor mInteractor;

    public SeriesRecommendsPresenter(SeriesRecommendsView view, SeriesRecommendsInteractor interactor) {
        mView = view;
        mInteractor = interactor;
    }

    public void getSeriesRecommends() {
        if (null != mInteractor) {
            mInteractor.getSeriesRecommends(this);
        }
    }

    public void onDestroy() {
        mView = null;
        mInteractor = null;
    }

    @Override
    public void onRequestFail(int errorCode) {
        if (null != mView) {
            mView.onReqSeriesRecommendsFailed(errorCode);
        }
    }

    @Override
    public void onRequestRecommendsSuccess() {
        if (null != mView) {
            mView.onReqSeriesRecommendsIv();
        }
    }
}
