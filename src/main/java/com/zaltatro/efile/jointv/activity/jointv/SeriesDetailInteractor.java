/*
 * Fetches the detail JSON for one series and turns it into a sorted set of season keys plus a flat
 * list of episode maps for the listener. getSeriesDetail builds the address on a worker thread.
 * httpPostDataOkHttp then starts another thread that signals start and passes the address and a
 * callback to the inherited getJsonFromRequest. The callback parses the response. A network
 * failure reports -1, and a read or parse failure reports -2.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import com.zaltatro.efile.jointv.utils.CryptUtil;
import com.zaltatro.efile.nutils.NetUtil;
import com.zaltatro.efile.utils.HttpUtils;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONObject;

public class SeriesDetailInteractor extends BaseInteractor {
    private static final String TAG = "SeriesDetailInteractor:jp";
    /**
     * All callbacks come from background threads; the start callback comes first, and on success
     * the season set is delivered before the episode list.
     */
    interface OnRequestListener{
        void onRequestSeriesStart();
        void onRequestSeriesPartSuccess(Set<String> seasonList);
        void onRequestSeriesDetailSuccess(List<Map<String, String>> seasonDetailList);
        void onRequestSeriesFail(int errorcode);
    }
    private Thread mThreadDetail;

    private void httpPostDataOkHttp(String url,OnRequestListener listener){
        new Thread(()->{
            if (listener != null) {
                listener.onRequestSeriesStart();
            }
            getJsonFromRequest(url, new Callback() {

                // Any missing key, whether info.backdrop_path or an episode's id, title or other
                // read field, throws and leads to -2 with no partial results.
                private void PullPremiumSerialsinfoData(String data,OnRequestListener listener) {

                    try {
                        // The TreeSet orders season keys as strings, so keys 1, 2 and 10 come out
                        // as 1, 10, 2; the episode list keeps the key iteration order instead.
                        Set<String> seasonList = new TreeSet<>();
                        List<Map<String,String>> detailList = new ArrayList<>();
                        JSONObject postDetail = new JSONObject(data);
                        String backdrop = "";
                        backdrop = postDetail.getJSONObject("info").getString("backdrop_path");
                        Matcher matcher = Pattern.compile("\\[\"(http.*?)\"").matcher(data);
                        while (matcher.find()) {
                            backdrop = matcher.group(1).trim();
                        }
                        if(backdrop!=null){
                            backdrop = backdrop.replaceAll("\\\\", "");
                        }
                        JSONObject episodes = postDetail.getJSONObject("episodes");
                        Iterator<String> sub_J = episodes.keys();
                        while (sub_J.hasNext()){
                            String season = (String) sub_J.next();
                            seasonList.add(season);
                            JSONArray seasons = episodes.getJSONArray(season);
                            // Each episode map renames id to stream_id and title to name, while
                            // the other keys keep their JSON names.
                            for (int i1 = 0;i1<seasons.length();i1++){
                                JSONObject season_detail = seasons.getJSONObject(i1);
                                Map<String,String> partDetail = new HashMap<>();
                                partDetail.put("container_extension",season_detail.getString("container_extension"));
                                partDetail.put("stream_id",season_detail.getString("id"));
                                partDetail.put("episode_num",season_detail.getString("episode_num"));
                                partDetail.put("season",season_detail.getString("season"));
                                partDetail.put("name",season_detail.getString("title"));
                                partDetail.put("background",backdrop);
                                detailList.add(partDetail);
                            }
                        }
                        LogsOut.i(TAG, "PullPremiumSerialsinfoData-allSeries : " + detailList.size() + "  " +detailList.toString());
                        LogsOut.i(TAG, "PullPremiumSerialsinfoData-tv_pserialspartSet : " + seasonList.size() + "  " +seasonList.toString());
                        if (listener != null) {
                            listener.onRequestSeriesPartSuccess(seasonList);
                            listener.onRequestSeriesDetailSuccess(detailList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogsOut.i(TAG, e.toString());
                        if (listener != null) {
                            listener.onRequestSeriesFail(-2);
                        }
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.i(TAG, "onFailure =  " + e.toString());
                    if (listener != null) {
                        listener.onRequestSeriesFail(-1);
                    }

                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        ResponseBody body = response.body();
                        if (body != null) {
                            String result_1 = body.string();
                            // getBytes() uses the platform default charset, so decoding the bytes
                            // again as UTF-8 gives back the same text only when that default is
                            // UTF-8. unicode2string then turns escape sequences into characters
                            // before parsing.
                            String result= HttpUtils.unicode2string(new String(result_1.getBytes(), "utf-8"));
                            LogsOut.i(TAG, "httpPostDataOkHttp data2 = " + result);
                            PullPremiumSerialsinfoData(result,listener);
                            body.close();
                        }
                        response.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogsOut.i(TAG, "httpPostDataOkHttp onFailure =  " + response.toString());
                        if (listener != null) {
                            listener.onRequestSeriesFail(-2);
                        }
                    }
                }
            });
        }).start();
    }


    /**
     * Does nothing, and calls no listener, without a network connection. series_id is appended
     * unchanged after the decrypted base and the seriesinfo part. A live earlier thread is
     * interrupted before the new one starts.
     */
    void getSeriesDetail(OnRequestListener listener,String series_id) {
        LogsOut.v(TAG, "getSeriesDetail");
        if (NetUtil.isConnectingToInternet(MyApplication.context())) {
            if (mThreadDetail != null && mThreadDetail.isAlive()) {
                mThreadDetail.interrupt();
                mThreadDetail = null;
            }
            mThreadDetail = new Thread() {
                @Override
                public void run() {
                    try {
                        String url = CryptUtil.decryptByAES(JoinTvProduct.url9)+JoinTvProduct.seriesinfo+series_id;
                        LogsOut.v(TAG, "剧集详情界面Ulr=" + url);
                        httpPostDataOkHttp(url,listener);
                    } catch (Exception e) {
                        // Errors while building the address are only logged, and the listener
                        // hears nothing.
                        e.printStackTrace();
                        LogsOut.e(TAG, "getSeriesDetail error :" + e.getMessage());
                    }
                }
            };
            mThreadDetail.start();
        }
    }
}
