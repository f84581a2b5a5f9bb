/*
 * Fetches the anime recommendation list and turns it into shared lists kept in JoinTvProduct.
 * getAnimesRecommends starts a worker thread that decrypts the endpoint and enqueues an OkHttp
 * request. The reply arrives on an OkHttp callback thread, where PullRecommendData parses the JSON
 * array into flat maps, a banner list and consecutive groups, stores them through JoinTvProduct
 * setters and then signals the listener. The listener carries only success or an error code, so
 * callers read the data back from JoinTvProduct.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.data.recomend.RecCate;
import com.zaltatro.efile.jointv.utils.CryptUtil;
import com.zaltatro.efile.jointv.utils.DesUtils;
import com.zaltatro.efile.nutils.NetUtil;
import com.zaltatro.efile.utils.HttpUtils;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnimesRecommendsInteractor extends BaseInteractor{
    private static final String TAG = "AnimesRecommendsInteractor:jp";
    /**
     * Both callbacks run on an OkHttp background thread, not the main thread.
     */
    interface OnRequestListener{
        void onRequestRecommendsSuccess();
        void onRequestFail(int errorCode);
    }
    private Thread mThread;

    void getAnimesRecommends(OnRequestListener listener){
        LogsOut.v(TAG, "getAnimesRecommends");
        // With no connection the method returns without calling the listener at all, so a caller
        // waiting for an outcome hears nothing.
        if (!NetUtil.isConnectingToInternet(MyApplication.context())) return;
        // A still-running earlier worker is interrupted and replaced; that worker only decrypts
        // the URL and enqueues the call, so a request it already enqueued is not withdrawn by
        // this.
        if(mThread != null && mThread.isAlive()){
            mThread.interrupt();
            mThread = null;
        }
        mThread = new Thread() {
            @Override
            public void run() {
                try {
                    String url = CryptUtil.decryptByAES(JoinTvProduct.url_animes_rec);
                    httpPostRecommendOkHttp(url, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogsOut.e(TAG, "getAnimesRecommends error :" + e.getMessage());
                }
            }
        };
        mThread.start();
    }

    private void httpPostRecommendOkHttp(String url, OnRequestListener listener){
        LogsOut.v(TAG, "httpPostRecommendOkHttp ->url=" + url);
        try {
            getJsonFromRequest(url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "httpPostRecommendOkHttp =============onFailure===============");
                    e.printStackTrace();
                    if (listener != null) listener.onRequestFail(HTTP_ERROR_EXCEPTION);
                }
                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        ResponseBody body = response.body();
                        // A null body reaches neither listener method; the response is still
                        // closed.
                        if (body != null) {
                            PullRecommendData(HttpUtils.unicode2string(body.string()), listener);
                            body.close();
                        }
                        response.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogsOut.e(TAG, "httpPostRecommendOkHttp io "+e.getMessage());
                        if (listener != null) listener.onRequestFail(HTTP_ERROR_EXCEPTION);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.e(TAG, "httpPostRecommendOkHttp error "+e.getMessage());
            if (listener != null) listener.onRequestFail(HTTP_ERROR_EXCEPTION);
        }
    }

    /**
     * Expects a top-level JSON array, and a parse error reports HTTP_ERROR_EXCEPTION; missing keys
     * become empty strings through optString.
     */
    private void PullRecommendData(String json, OnRequestListener listener) {
        try {
            JSONArray mediaEntry = new JSONArray(json);
            List<Map<String, String>> list = new ArrayList<>();
            List<Map<String, String>> banner_list = new ArrayList<>();
            List<RecCate> rec_list = new ArrayList<>();
            String rec_group_tag_last = "";
            String rec_group_name_last = "";
            for (int i = 0; i < mediaEntry.length(); i++) {
                JSONObject proxy = mediaEntry.getJSONObject(i);
                String mediaType = "Animes";
                String id = proxy.optString("stream_id");
                String seriesId = proxy.optString("series_id");
                String title = proxy.optString("name");
                String genre = proxy.optString("genre");
                String releasedate = proxy.optString("releaseDate");
                String rating = proxy.optString("rating");
                String plot = formatStr(proxy.optString("plot"));
                String cover = proxy.optString("cover");
                if (null != cover) {
                    cover = cover.replaceAll("\\\\", "");
                }
                String rec_group_tag = proxy.optString("rec_group_tag");
                String rec_group_name = proxy.optString("rec_group_name");
                String rec_bg = proxy.optString("rec_bg");
                String trailer_url = proxy.optString("trailer_url");
                String youtube_trailer = proxy.optString("youtube_trailer");
                // An empty trailer_url falls back to youtube_trailer when that is present.
                if (StringUtils.isEmpty(trailer_url) && !StringUtils.isEmpty(youtube_trailer)) {
                    trailer_url = youtube_trailer;
                }
                String url = proxy.optString("channel_url");
                // channel_url is stored encrypted, so readers of the maps get the DesUtils output;
                // an encryption failure is rethrown unchecked and is not caught by the
                // JSONException handler below.
                DesUtils desUtils = new DesUtils("DES_KEY_PLACEHOLDER");
                try {
                    url = desUtils.encrypt(url);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                Map<String, String> map = new HashMap<>();
                map.put("channel_type", mediaType);
                map.put("stream_id", id);
                map.put("series_id", seriesId);
                map.put("channel_url", url);
                map.put("name", title);
                map.put("plot", plot);
                map.put("rating", rating);
                map.put("releasedate", releasedate);
                map.put("genre", genre);
                map.put("icon", cover);
                map.put("rec_group_tag", rec_group_tag);
                map.put("rec_group_name", rec_group_name);
                map.put("trailer_url", trailer_url);
                map.put("rec_bg", rec_bg);
                list.add(map);

                // 分组标签变化时结束上一组；第一组作为 banner 列表
                if(!rec_group_tag_last.equals(rec_group_tag)) {
                    if(rec_group_tag_last.isEmpty()) {
                        JoinTvProduct.setAnimesRecommendBannerList(banner_list);
                    } else rec_list.add(new RecCate(rec_group_name_last, rec_group_tag_last, banner_list));
                    banner_list = new ArrayList<>();
                }

                // is_banner is used only for the final group, from the last item's id being "0".
                boolean is_banner = id.equals("0");
                banner_list.add(map);

                // The last group never meets a tag change, so it is closed here.
                if (i == mediaEntry.length() - 1) {
                    rec_list.add(new RecCate(rec_group_name, rec_group_tag, is_banner, banner_list));
                }
                rec_group_tag_last = rec_group_tag;
                rec_group_name_last = rec_group_name;
            }
            // An empty array stores an empty group list and an empty flat list, leaves the banner
            // list untouched and still reports success.
            JoinTvProduct.setAnimesRecommendCateList(rec_list);

            LogsOut.i(TAG, "PullRecommendData-tv_info_list " + list.toString());
            JoinTvProduct.setAnimesRecommendList(list);
            if(listener!=null) listener.onRequestRecommendsSuccess();

        } catch (JSONException e) {
            e.printStackTrace();
            LogsOut.e(TAG, "PullRecommendData-" + e.toString());
            if (listener != null) listener.onRequestFail(HTTP_ERROR_EXCEPTION);
        }
    }
}
