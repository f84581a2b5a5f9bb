/*
 * Connects an AnimesRecommendsView to an AnimesRecommendsInteractor, passing itself as the
 * listener and forwarding success or the error code to the view. After onDestroy clears both
 * references, new requests do nothing and late callbacks are dropped. Callbacks run on the
 * interactor's OkHttp thread.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public class AnimesRecommendsPresenter implements AnimesRecommendsInteractor.OnRequestListener {
    private AnimesRecommendsView mView;
    private AnimesRecommendsInteractor mInteractor;

    public AnimesRecommendsPresenter(AnimesRecommendsView view, AnimesRecommendsInteractor interactor) {
        mView = view;
        mInteractor = interactor;
    }

    public void getAnimesRecommends() {
        if (null != mInteractor) {
            mInteractor.getAnimesRecommends(this);
        }
    }

    public void onDestroy() {
        mView = null;
        mInteractor = null;
    }

    @Override
    public void onRequestFail(int errorCode) {
        if (null != mView) {
            mView.onReqAnimesRecommendsFailed(errorCode);
        }
    }

    @Override
    public void onRequestRecommendsSuccess() {
        if (null != mView) {
            mView.onReqAnimesRecommendsIv();
        }
    }
}
