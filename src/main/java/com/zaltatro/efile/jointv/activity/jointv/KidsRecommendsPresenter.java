/*
 * Passes the kids recommendations request to the interactor with itself as the listener, and
 * forwards the interactor's result to the view. onDestroy drops both references; after that,
 * requests do nothing and late results are ignored. Results reach the view on whatever thread the
 * interactor calls back on.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public class KidsRecommendsPresenter implements KidsRecommendsInteractor.OnRequestListener {
    private KidsRecommendsView mView;
    private KidsRecommendsInteractor mInteractor;

    public KidsRecommendsPresenter(KidsRecommendsView view, KidsRecommendsInteractor interactor) {
        mView = view;
        mInteractor = interactor;
    }

    public void getKidsRecommends() {
        if (null != mInteractor) {
            mInteractor.getKidsRecommends(this);
        }
    }

    public void onDestroy() {
        mView = null;
        mInteractor = null;
    }

    @Override
    public void onRequestFail(int errorCode) {
        if (null != mView) {
            mView.onReqKidsRecommendsFailed(errorCode);
        }
    }

    @Override
    public void onRequestSuccess() {
        if (null != mView) {
            mView.onReqKidsRecommendsIv();
        }
    }
}
