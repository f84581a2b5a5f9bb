/*
 * Fetches the series recommendation list over HTTP on a worker thread, parses it into per-item
 * string maps and grouped RecCate entries, and stores the results through JoinTvProduct static
 * setters before notifying a listener. getSeriesRecommends checks connectivity, replaces any
 * still-running worker thread, decrypts the stored URL and goes through requestRecommends to
 * httpPostRecommendOkHttp. That method's Callback hands the body to PullRecommendData. Request,
 * I/O and JSON failures reach the listener as onRequestFail(-1), while an exception thrown in the
 * worker thread itself is only logged. The listener is invoked from inside the Callback passed to
 * getJsonFromRequest, not from the thread that called getSeriesRecommends.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.data.recomend.RecCate;
import com.zaltatro.efile.jointv.utils.CryptUtil;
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

public class SeriesRecommendsInteractor extends BaseInteractor {

    private static final String TAG = "SeriesRecommendsInteractor:jp";
    /**
     * Worker thread of the latest getSeriesRecommends call. A new call interrupts a still-alive
     * one and drops the reference before starting its own.
     */
    private Thread mThread;

    /**
     * Result callbacks for a recommendation request. Every failure path in this class passes -1 to
     * onRequestFail.
     */
    interface OnRequestListener {
        void onRequestRecommendsSuccess();

        void onRequestFail(int retMsg);
    }

    /**
     * Parses the body as category objects (category_id, category_name, category_icon, parent_id)
     * rather than series items, and stores them with setSeriesRecommendList. Its inner parser only
     * logs a JSON error, so on malformed data the listener gets neither callback.
     */
    private void httpPostRecommendOkHttp2(String url, OnRequestListener listener) {

        LogsOut.v(TAG, "httpPostRecommendOkHttp ->url=" + url);
        try {
            getJsonFromRequest(url, new Callback() {

                // Parses the recommended series categories
                private void PullRecommendData(String jsonData, OnRequestListener listener) {
                    try {
                        JSONArray jsonArray = new JSONArray(jsonData);
                        List<Map<String, String>> tv_category_info_list = new ArrayList<Map<String, String>>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String category_id = jsonObject.getString("category_id");
                            String category_name = jsonObject.getString("category_name");
                            String category_icon = jsonObject.getString("category_icon");
                            String parent_id = jsonObject.getString("parent_id");
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("category_id", category_id);
                            // The JSON keys are renamed here: category_name is stored as "name"
                            // and category_icon as "icon".
                            map.put("name", category_name);
                            map.put("icon", category_icon);
                            map.put("parent_id", parent_id);
                            // channel_type "SeriesRec" marks these maps as category rows, distinct
                            // from the "Series" item maps built by the outer PullRecommendData.
                            map.put("channel_type", "SeriesRec");
                            tv_category_info_list.add(map);
                        }
                        LogsOut.i(TAG, "PullRecommendData-tv_category_info_list " + tv_category_info_list.toString());
                        JoinTvProduct.setSeriesRecommendList(tv_category_info_list);
                        if (null != listener) {
                            listener.onRequestRecommendsSuccess();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogsOut.e(TAG, "PullRecommendData-" + e.toString());
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "httpPostRecommendOkHttp =============onFailure===============");
                    e.printStackTrace();
                    if (null != listener) {
                        listener.onRequestFail(-1);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // The whole body is read into a string before it is closed, so parsing
                        // below works on a detached copy.
                        String data = response.body().string();
                        LogsOut.i(TAG, "httpPostRecommendOkHttp data = " + data);
                        response.body().close();
                        // Parsing happens on the callback thread after the body is closed.
                        PullRecommendData(data, listener);
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogsOut.e(TAG, "httpPostRecommendOkHttp io " + e.getMessage());
                        if (null != listener) {
                            listener.onRequestFail(-1);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.e(TAG, "httpPostRecommendOkHttp error " + e.getMessage());
            if (null != listener) {
                listener.onRequestFail(-1);
            }
        }
    }

    /**
     * Every transport or I/O failure reports -1. A body that cannot be parsed as the expected JSON
     * also reports -1.
     */
    private void httpPostRecommendOkHttp(String url, OnRequestListener listener) {

        LogsOut.v(TAG, "httpPostRecommendOkHttp ->url=" + url);
        try {
            getJsonFromRequest(url, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "httpPostRecommendOkHttp =============onFailure===============");
                    e.printStackTrace();
                    if (null != listener) {
                        listener.onRequestFail(-1);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // A null body produces no parse and no listener callback; only the
                        // response is closed.
                        ResponseBody body = response.body();
                        if (body != null) {
                            String data = body.string();
                            // The raw body passes through HttpUtils.unicode2string before JSON
                            // parsing, and the body is closed only after PullRecommendData
                            // returns.
                            PullRecommendData(HttpUtils.unicode2string(data), listener);
                            body.close();
                        }
                        // Closing the response also runs when the body was null, so the connection
                        // is released on that path too.
                        response.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogsOut.e(TAG, "httpPostRecommendOkHttp io " + e.getMessage());
                        if (null != listener) {
                            listener.onRequestFail(-1);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.e(TAG, "httpPostRecommendOkHttp error " + e.getMessage());
            if (null != listener) {
                listener.onRequestFail(-1);
            }
        }
    }

    /**
     * Static entry used by the worker thread in getSeriesRecommends; it runs the request method on
     * the calling thread for the given instance.
     */
    static void requestRecommends(SeriesRecommendsInteractor self, String url, OnRequestListener listener) {
        self.httpPostRecommendOkHttp(url, listener);
    }

    /**
     * Parses a flat JSON array of series and groups consecutive items that share rec_group_tag
     * into RecCate entries. With tags "", "", A, A, B, items 0-1 form the banner list, RecCate A
     * holds items 2-3 and RecCate B holds item 4. Grouping is by run, so tags A, B, A give three
     * RecCates, two of them tagged A. A missing required key throws JSONException and aborts the
     * whole parse. No setter is then called and the listener gets onRequestFail(-1).
     */
    private void PullRecommendData(String jsonData, OnRequestListener listener) {
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(jsonData);
            List<Map<String, String>> tv_category_info_list = new ArrayList<Map<String, String>>();
            List<Map<String, String>> tv_category_info_list_cate = new ArrayList<Map<String, String>>();
            List<RecCate> tv_category_info_list_all = new ArrayList<>();
            // lastCate starts as "" so the first item always counts as a run change. title keeps
            // the previous item's rec_group_name, which becomes the title of the run being closed.
            String lastCate = "", title = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String series_id = jsonObject.getString("series_id");
                String name = jsonObject.getString("name");
                String category_id = jsonObject.getString("category_id");
                String genre = jsonObject.getString("genre");
                String releaseDate = jsonObject.getString("releaseDate");
                String rating = jsonObject.getString("rating");
                String director = jsonObject.getString("director");
                // plot goes through the inherited formatStr before being stored, unlike every
                // other field.
                String plot = formatStr(jsonObject.getString("plot"));
                String icon = jsonObject.getString("cover");
                String num = jsonObject.getString("num");
                String episode_run_time = jsonObject.getString("episode_run_time");
                if (icon != null)
                    icon = icon.replaceAll("\\\\", "");
                String seasons_count = null;
                String rec_bg = null;
                String rec_group_tag = jsonObject.getString("rec_group_tag");
                String rec_group_name = jsonObject.getString("rec_group_name");
                String trailer_url = jsonObject.getString("trailer_url");
                String trailer_url_you = jsonObject.getString("youtube_trailer");
                // youtube_trailer is used only when StringUtils.isEmpty holds for trailer_url and not for
                // youtube_trailer; otherwise trailer_url is kept.
                trailer_url = StringUtils.isEmpty(trailer_url) && !StringUtils.isEmpty(trailer_url_you) ? trailer_url_you : trailer_url;
                // Both optional keys share one try block, so a missing seasons_count also leaves
                // rec_bg null even when rec_bg is present; the map then holds null values for
                // them.
                try {// optional fields
                    seasons_count = jsonObject.getString("seasons_count");
                    rec_bg = jsonObject.getString("rec_bg");
                } catch (Exception e) {
                }
                Map<String, String> map = new HashMap<String, String>();
                map.put("channel_type", "Series");//标记serie列表
                map.put("series_id", series_id);
                map.put("name", name);
                map.put("category_id", category_id);
                map.put("plot", plot);
                map.put("director", director);
                map.put("rating", rating);
                map.put("releasedate", releaseDate);
                map.put("genre", genre);
                map.put("icon", icon);
                map.put("num", num);
                map.put("episode_run_time", episode_run_time);
                map.put("rec_group_tag", rec_group_tag);//为防止rec_group_name重复，认为rec_group_tag才是group id
                map.put("rec_group_name", rec_group_name);
                map.put("trailer_url", trailer_url);
                map.put("seasons_count", seasons_count);
                map.put("rec_bg", rec_bg);
                // Every item goes into the flat list regardless of its group, in array order.
                tv_category_info_list.add(map);
                // A run closes whenever the tag differs from the previous item's tag, and the
                // just-finished list is stored before a new one starts.
                if (!lastCate.equals(rec_group_tag)) {
                    // An empty lastCate means the closing run is untagged and becomes the banner
                    // list. When the first item is already tagged, the banner list is set to an
                    // empty list. With tags A, "", B the banner is set a second time, to the
                    // single untagged item.
                    if (lastCate.isEmpty()) {
                        JoinTvProduct.setSeriesRecommendBannerList(tv_category_info_list_cate);
                    } else {
                        tv_category_info_list_all.add(new RecCate(title, lastCate, tv_category_info_list_cate));//lastCate以tag为标准
                    }
                    tv_category_info_list_cate = new ArrayList<>();
                }
                tv_category_info_list_cate.add(map);
                // The last item closes its own run. If every tag is empty, no run change ever
                // happens and all items become one RecCate tagged "", with no banner list set.
                // Trailing untagged items likewise end up in a RecCate rather than the banner.
                if (i == jsonArray.length() - 1) {
                    tv_category_info_list_all.add(new RecCate(rec_group_name, rec_group_tag, tv_category_info_list_cate));
                }
                lastCate = rec_group_tag;
                title = rec_group_name;
            }
            // The grouped list is stored before the flat list, and both are stored before the
            // listener runs. An empty array stores two empty lists and still reports success.
            JoinTvProduct.setSeriesRecommendCateList(tv_category_info_list_all);
            LogsOut.i(TAG, "PullRecommendData-tv_category_info_list " + tv_category_info_list.toString());
            JoinTvProduct.setSeriesRecommendList(tv_category_info_list);
            if (null != listener) {
                listener.onRequestRecommendsSuccess();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogsOut.e(TAG, "PullRecommendData-" + e.toString());
            if (null != listener) {
                listener.onRequestFail(-1);
            }
        }
    }

    /**
     * Without a connection nothing is requested and the listener is not called.
     */
    void getSeriesRecommends(OnRequestListener listener) {
        LogsOut.v(TAG, "getSeriesRecommends");

        if (NetUtil.isConnectingToInternet(MyApplication.context())) {
            // Interrupting only flags the older thread; the reference is cleared so the new thread
            // owns mThread.
            if (mThread != null && mThread.isAlive()) {
                mThread.interrupt();
                mThread = null;
            }

            mThread = new Thread() {
                @Override
                public void run() {
                    try {
                        // The URL is decrypted on each call. A failure here, or an exception
                        // escaping requestRecommends, is only logged and the listener gets no
                        // callback.
                        requestRecommends(SeriesRecommendsInteractor.this, CryptUtil.decryptByAES(JoinTvProduct.url_series_rec), listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogsOut.e(TAG, "getSeriesRecommends error :" + e.getMessage());
                    }
                }

            };
            mThread.start();
        }
    }
}
