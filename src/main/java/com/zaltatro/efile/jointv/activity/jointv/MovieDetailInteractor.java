/*
 * Fetches the details of one movie by stream id on a background thread and hands them to a
 * listener as a flat string map. getMovieDetail builds the request URL and starts the thread.
 * httpPostDataOkHttp sends the request through the inherited getJsonFromRequest, and
 * PullPremiumVodinfoData parses the JSON reply into eleven fixed keys. The listener sees a start
 * callback, then either a success with the map or a failure code: -1 for a transport failure, -2
 * for a read or setup error. Only one detail thread is tracked in mThreadDetail at a time.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import com.zaltatro.efile.jointv.utils.CryptUtil;
import com.zaltatro.efile.nutils.NetUtil;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class MovieDetailInteractor extends BaseInteractor {

    private static final String TAG = "MovieDetailInteractor:jp";
    /**
     * Most recent detail-fetch thread; a new getMovieDetail call interrupts it if it is still
     * alive before replacing it.
     */
    private Thread mThreadDetail;

    private void httpPostDataOkHttp(String strUrl, OnRequestListener listener) {
        LogsOut.v(TAG, "httpPostDataOkHttp ->url=" + strUrl);
        try {
            // Start is reported before the request is issued, so the listener hears it even if
            // request setup then throws and ends in the -2 branch below.
            if (listener != null) listener.onRequestMovieDetailStart();
            getJsonFromRequest(strUrl, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "httpPostDataOkHttp =============onFailure===============");
                    e.printStackTrace();
                    // -1 marks a network-level failure, kept distinct from the -2 used for read
                    // and setup errors.
                    if (listener != null) listener.onRequestMovieFail(-1);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        ResponseBody body = response.body();
                        // With no body nothing is parsed and no listener callback fires, but the
                        // response is still closed.
                        if (body != null) {
                            String result = body.string();
                            LogsOut.i(TAG, "httpPostDataOkHttp data = " + result);
                            PullPremiumVodinfoData(listener, result);
                            body.close();
                        }
                        response.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogsOut.e(TAG, "httpPostDataOkHttp io " + e.getMessage());
                        if (listener != null) listener.onRequestMovieFail(-2);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.e(TAG, "httpPostDataOkHttp error " + e.getMessage());
            if (listener != null) listener.onRequestMovieFail(-2);
        }
    }

    private void PullPremiumVodinfoData(OnRequestListener listener, String result) {
        LogsOut.i(TAG, "PullPremiumVodinfoData - data = " + result);
        // Every field starts as an empty string so the map always carries all eleven keys, even
        // when parsing stops partway.
        Map<String, String> mapResult = new HashMap<>();
        String plot = "";
        String duration = "";
        String genre = "";
        String director = "";
        String movie_image = "";
        String rating = "";
        String releasedate = "";
        String container_extension = "";
        String name = "";
        String stream_id = "";
        String background = "";
        try {
            // Fields are read in order and the first missing key throws, leaving it and every
            // later field empty. For example, a reply without info.rating keeps director through
            // plot but loses rating, releasedate, backdrop and all movie_data fields.
            JSONObject jsonObject = new JSONObject(result);
            JSONObject info = jsonObject.getJSONObject("info");
            director = info.getString("director");
            duration = info.getString("duration");
            genre = info.getString("genre");
            movie_image = info.getString("movie_image");
            plot = formatStr(info.getString("plot"));
            rating = info.getString("rating");
            releasedate = info.getString("releasedate");
            background = info.getString("backdrop_path");

            // Scans the raw reply text for every quoted value starting with http that follows an
            // opening bracket; each match overwrites background, so the last such URL wins over
            // backdrop_path.
            Pattern pattern = Pattern.compile("\\[\"(http.*?)\"");//build the pattern
            Matcher matcher = pattern.matcher(result);
            while (matcher.find()) {
                background = matcher.group(1).trim();
            }

            if (background != null) {
                background = background.replaceAll("\\\\", "");
            }

            JSONObject data = jsonObject.getJSONObject("movie_data");
            container_extension = data.getString("container_extension");
            name = data.getString("name");
            stream_id = data.getString("stream_id");

        } catch (Exception e) {
            LogsOut.e(TAG, "PullPremiumVodinfoData-" + e.toString());
        }
        mapResult.put("director", director);
        mapResult.put("duration", duration);
        mapResult.put("genre", genre);
        mapResult.put("movie_image", movie_image);
        mapResult.put("plot", plot);
        mapResult.put("rating", rating);
        mapResult.put("releasedate", releasedate);
        mapResult.put("container_extension", container_extension);
        mapResult.put("name", name);
        mapResult.put("stream_id", stream_id);
        mapResult.put("background", background);

        // Success is reported even when parsing failed, carrying whatever fields were filled
        // before the exception.
        if (listener != null) listener.onRequestMovieSuccess(mapResult);
    }

    void getMovieDetail(OnRequestListener listener, String stream_id) {
        LogsOut.v(TAG, "getMovieDetail");
        // With no connection nothing happens: no thread starts and the listener gets no callback
        // at all.
        if (NetUtil.isConnectingToInternet(MyApplication.context())) {
            if (mThreadDetail != null && mThreadDetail.isAlive()) {
                mThreadDetail.interrupt();
                mThreadDetail = null;
            }
            mThreadDetail = new Thread() {
                @Override
                public void run() {
                    try {
                        // Decrypted JoinTvProduct.url9, then JoinTvProduct.vodinfo, then the
                        // stream id, concatenated with no separator added.
                        String url9 = CryptUtil.decryptByAES(JoinTvProduct.url9) + JoinTvProduct.vodinfo + stream_id;
                        LogsOut.v(TAG, "获取节目详情：" + "url=" + url9);
                        httpPostDataOkHttp(url9, listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogsOut.e(TAG, "getMovieDetail error :" + e.getMessage());
                    }
                }
            };
            mThreadDetail.start();
        }
    }

    /**
     * Callbacks for one detail request: start first, then success with the field map or failure
     * with -1 or -2.
     */
    interface OnRequestListener {
        void onRequestMovieDetailStart();

        void onRequestMovieSuccess(Map<String, String> mapResult);

        void onRequestMovieFail(int errType);
    }
}
