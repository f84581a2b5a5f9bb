/*
 * Downloads the kids recommendation playlist and turns each entry into a map of display fields
 * plus an encrypted stream URL. Consecutive entries that share rec_group_tag are grouped into
 * RecCate sections. getKidsRecommends starts a thread that decrypts the request URL and enqueues
 * an OkHttp GET. The response goes through HttpUtils.unicode2string and then to PullRecommendData,
 * which parses on yet another thread. Results are published through JoinTvProduct's kids
 * recommend, category and banner setters before onRequestSuccess fires; failures report -1.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import com.zaltatro.efile.utils.okhttp.OkHttpUtils;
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
import okhttp3.Request;

public class KidsRecommendsInteractor extends BaseInteractor {

    private final static String TAG = "HomeKidsInteractor:jp";
    /**
     * Holds the most recent request thread so that a repeated call can interrupt it.
     */
    private Thread mThreadRecommends;
    private static final String[] link_extensions = {
            "http://",
            "https://",
            "rtmp://",
            "mms://",
            "rtsp://",
            "mmsh://",
            "rtmpe://",
    };

    /**
     * Each segment between #EXTINF:-1 markers is one entry: the part before group-title holds the
     * attributes, and the part after holds the group, name and URL.
     */
    private void PullRecommendData(String playlist, OnRequestListener onRequestListener) {
        new Thread(() -> {
            try {
            String groupTagTemp = "";
            String groupNameTemp = "";

            List<RecCate> recCates = new ArrayList<>();
            String[] channelInfoList = playlist.split("#EXTINF:-1");
            List<Map<String, String>> recommendList = new ArrayList<>();
            List<Map<String, String>> subList = new ArrayList<>();


            for (int i = 1; i < channelInfoList.length; i++) {
                Map<String, String> channelMap = new HashMap<>();
                Map<String, String> groupMap = new HashMap<>();
                String[] split = channelInfoList[i].split("group-title=\"");
                String icon = split[0].split("tvg-logo=\"")[1].split("\"")[0];
                // tvg-logo, rec_group_tag, rec_group_name and trailer_url are required. A missing
                // one throws ArrayIndexOutOfBoundsException, which ends the whole parse with
                // onRequestFail(-1) and nothing published.
                String groupTag = split[0].split("rec_group_tag=\"")[1].split("\"")[0];
                String groupName = split[0].split("rec_group_name=\"")[1].split("\"")[0];
                String trailer_url = split[0].split("trailer_url=\"")[1].split("\"")[0];

                String releasedate = "";
                String genre = "";
                String plot = "";
                String rec_bg = "";
                // The optional attributes are read in this order under one catch, so the first
                // missing one leaves itself and every later one empty. For example, with no
                // releasedate, genre and plot stay empty even when present.
                try {
                    rec_bg = split[0].split("rec_bg=\"")[1].split("\"")[0];
                    releasedate = split[0].split("releasedate=\"")[1].split("\"")[0];
                    genre = split[0].split("genre=\"")[1].split("\"")[0];
                    plot = split[0].split("plot=\"")[1].split("\"")[0];
                } catch (Exception ignored) {
                }

                String groupTitle = null;
                String name = null;
                String stream_id = null;
                String channelUrl = null;

                // The first scheme in array order found after group-title marks the URL start. If
                // none is found, name, group, URL and stream id all stay null in the map.
                for (String link_extension : link_extensions) {
                    int num = split[1].indexOf(link_extension);
                    if (num > -1) {
                        channelUrl = split[1].substring(num).trim();
                        stream_id = channelUrl.substring(channelUrl.lastIndexOf("/") + 1);

                        try {
                            if (stream_id.contains(".")) {
                                stream_id = stream_id.split("\\.")[0];
                            }
                            // A new cipher is built for each entry; if encryption throws,
                            // groupTitle and name stay null for this entry.
                            channelUrl = new DesUtils("DES_KEY_PLACEHOLDER").encrypt(channelUrl);
                            String str4 = split[1].substring(0, num).trim();
                            String[] str44 = str4.split("\",");
                            groupTitle = str44[0];
                            name = str44[1];
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogsOut.i(TAG, "str3 e" + e.toString());
                        }
                        break;
                    }
                }

                channelMap.put("name", name);
                channelMap.put("icon", icon);
                channelMap.put("channel_url", channelUrl);
                channelMap.put("category_name", groupTitle);
                channelMap.put("stream_id", stream_id);
                channelMap.put("channel_type", "KidsRec");
                channelMap.put("rec_group_tag", groupTag);
                channelMap.put("rec_group_name", groupName);
                channelMap.put("trailer_url", trailer_url);
                channelMap.put("rec_bg", rec_bg);
                channelMap.put("releasedate", releasedate);
                channelMap.put("genre", genre);
                channelMap.put("plot", plot);
                recommendList.add(channelMap);

                // Grouping follows order, not identity: tags A, A, B give section A with two
                // entries and section B with one, while A, B, A give three sections. On the very
                // first entry groupTagTemp is empty, so the list held until then goes to
                // setKidsRecommendBannerList instead of becoming a section.
                if (!groupTagTemp.equals(groupTag)) {

                    if (groupTagTemp.isEmpty()) {
                        JoinTvProduct.setKidsRecommendBannerList(subList);
                    } else {
                        recCates.add(new RecCate(groupNameTemp, groupTagTemp, subList));
                    }
                    subList = new ArrayList<>();
                }
                subList.add(channelMap);

                // The last entry closes the open group here, since no later tag change would flush
                // it. An empty playlist skips the loop, publishes empty lists and still reports
                // success.
                if (i == channelInfoList.length - 1) {
                    RecCate recCate = new RecCate(groupName, groupTag, subList);
                    recCates.add(recCate);
                }

                groupTagTemp = groupTag;
                groupNameTemp = groupName;

            }
            JoinTvProduct.setKidsRecommendCateList(recCates);
            LogsOut.i(TAG, "PullRecommendData tv_channel_info_list = " + recommendList.toString());
            JoinTvProduct.setKidsRecommendList(recommendList);
            if (onRequestListener != null) {
                onRequestListener.onRequestSuccess();
            }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                LogsOut.e(TAG, "PullRecommendData parse error " + e.getMessage());
                if (onRequestListener != null) {
                    onRequestListener.onRequestFail(-1);
                }
            }
        }).start();
    }

    private void httpPostRecommendOkHttp(String url, OnRequestListener listener) {
        LogsOut.v(TAG, "httpPostRecommendOkHttp ->url=" + url);
        try {
            Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).get().build());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "httpPostRecommendOkHttp =============onFailure===============");
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onRequestFail(-1);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        ResponseBody body = response.body();
                        if (body != null) {
                            String string = body.string();
                            String content = HttpUtils.unicode2string(string);
                            // Parsing continues on its own thread, so the body and response are
                            // closed while it runs, and the listener is called later from that
                            // thread.
                            PullRecommendData(content, listener);
                            body.close();
                        }
                        response.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogsOut.e(TAG, "httpPostRecommendOkHttp io " + e.getMessage());
                        if (listener != null) {
                            listener.onRequestFail(-1);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.e(TAG, "httpPostRecommendOkHttp error " + e.getMessage());
            if (listener != null) {
                listener.onRequestFail(-1);
            }
        }
    }

    interface OnRequestListener {

        void onRequestSuccess();

        void onRequestFail(int error_code);

    }

    void getKidsRecommends(OnRequestListener listener) {
        LogsOut.v(TAG, "getKidsRecommends");
        // Without a connection the call returns quietly and the listener is never called.
        if (!NetUtil.isConnectingToInternet(MyApplication.context())) {
            return;
        }
        // interrupt only sets the old thread's flag, and its run never checks the flag.
        if (mThreadRecommends != null && mThreadRecommends.isAlive()) {
            mThreadRecommends.interrupt();
            mThreadRecommends = null;
        }
        mThreadRecommends = new Thread() {
            public void run() {
                try {
                    // A decryption error is only logged here; the listener is not told.
                    String reqUrl = CryptUtil.decryptByAES(JoinTvProduct.url_kids_rec);
                    httpPostRecommendOkHttp(reqUrl, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogsOut.e(TAG, "getKidsRecommends error :" + e.getMessage());
                }
            }
        };
        mThreadRecommends.start();
    }
}
