/*
 * Connects a SeriesListView to a SeriesListInteractor by passing itself as the interactor's
 * listener and forwarding each callback to the view. After onDestroy both references are null, so
 * later requests and callbacks are ignored.
 */
package com.zaltatro.efile.jointv.activity.jointv;

public class SeriesListPresenter implements SeriesListInteractor.OnRequestListener{
    private SeriesListView mView;
    private SeriesListInteractor mInteractor;

    /**
     * Set through setSeriesGetByNet before getSeriesList; true makes the interactor skip the
     * cached files.
     */
    private boolean seriesGetByNet = false;
    public SeriesListPresenter(SeriesListView mView,SeriesListInteractor mInteractor){
        this.mView = mView;
        this.mInteractor = mInteractor;
    }
    public void  getSeriesList(){
        if(mInteractor!=null){
            mInteractor.getSeriesList(this,seriesGetByNet);
        }
    }

    public void onDestroy(){
        mView = null;
        mInteractor = null;
    }
    /**
     * Interactor callbacks can arrive on a worker thread and are passed to the view unchanged.
     */
    @Override
    public void onRequestFail(int errorCode) {
        if (mView != null) {
            mView.onReqSeriesListFailed(errorCode);
        }
    }

    @Override
    public void onRequestSeriesListSuccess(boolean isReadNative) {
        if(mView != null){
            mView.onReqSeriesCategoryListSuccess(isReadNative);
        }
    }

    @Override
    public void onRequestSeriesChannelListSuccess(boolean isReadNative) {
        if(mView != null){
            mView.onReqSeriesChannelListSuccess(isReadNative);
        }
    }
    public void setSeriesGetByNet(boolean value){
        seriesGetByNet = value;
    }
}
