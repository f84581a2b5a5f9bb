/*
 * Requests one series' details by series id through the interactor, with itself as the listener,
 * and forwards each stage to the view: start, the season set, the season details, or an error
 * code. onDestroy clears both references, so a later getSeriesDetail does nothing and late
 * callbacks are dropped. Every callback runs on the interactor's thread.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class SeriesDetailPresenter implements SeriesDetailInteractor.OnRequestListener {

    private SeriesDetailInteractor mInteractor;
    private SeriesDetailView mView;

    public SeriesDetailPresenter(SeriesDetailView mView, SeriesDetailInteractor mInteractor) {
        this.mView = mView;
        this.mInteractor = mInteractor;
    }

    public void getSeriesDetail(String series_id) {
        if (mInteractor != null) mInteractor.getSeriesDetail(this, series_id);
    }

    public void onDestroy() {
        mView = null;
        mInteractor = null;
    }

    @Override
    public void onRequestSeriesStart() {
        if (mView != null) mView.onReqSeriesDetailStart();
    }

    @Override
    public void onRequestSeriesPartSuccess(Set<String> seasonList) {
        if (mView != null) mView.onReqSeriesPartInfo(seasonList);
    }

    @Override
    public void onRequestSeriesDetailSuccess(List<Map<String, String>> seasonDetailList) {
        if (mView != null) mView.onReqSeriesDetailInfo(seasonDetailList);
    }

    @Override
    public void onRequestSeriesFail(int errorcode) {
        if (mView != null) mView.onReqSeriesDetailFailed(errorcode);
    }
}
