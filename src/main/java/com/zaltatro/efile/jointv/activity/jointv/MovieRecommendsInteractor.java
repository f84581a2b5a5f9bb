/*
 * Downloads a playlist-style movie recommendation feed, turns each entry into a string map and
 * publishes the results through JoinTvProduct's static setters. getMovieRecommends decrypts the
 * feed address on a worker thread, httpPostRecommendOkHttp enqueues an asynchronous GET on the
 * shared OkHttp client, and PullRecommendData parses the body on yet another thread. Parsing
 * yields a flat list of every entry, a banner list of the leading untagged entries, and RecCate
 * groups built from consecutive entries that share a rec_group_tag. The listener hears of success
 * only after all of these are set.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import com.zaltatro.efile.utils.okhttp.OkHttpUtils;
import com.zaltatro.efile.data.recomend.RecCate;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.lock.Lock_db_data;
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

public class MovieRecommendsInteractor extends BaseInteractor {
    private static final String TAG = "HomeMovieInteractor:jp";
    /**
     * Callbacks arrive on OkHttp or worker threads and are never moved to the main thread here, so
     * a UI listener must switch threads itself; every failure path passes -1.
     */
    interface OnRequestListener{
        void onRequestSuccess();
        void onRequestFail(int errorcode);
    }
    /**
     * Schemes are tried in array order, and the first one found anywhere after group-title marks
     * where the stream URL starts; the text before it holds the category and channel name.
     */
    private static final String link_extensions[] = {"http://","https://","rtmp://","mms://","rtsp://","mmsh://","rtmpe://"};
    private Thread mThreadRecommends;

    /**
     * Index 0 of the split holds whatever precedes the first entry marker and is skipped. Each
     * entry splits on group-title=" into quoted attributes on the left and category, name and URL
     * on the right. tvg-logo, rec_group_tag, rec_group_name and trailer_url must be present in
     * every entry; if one is absent the split throws, the thread ends and no listener callback is
     * made.
     */
    private void PullRecommendData(String data,OnRequestListener listener){
        new Thread(()->{

            String[] channel_str_list = data.split("#EXTINF:-1");
            List<String> groupName = new ArrayList<>();
            //所有的频道制作上链接
            List<Map<String, String>> tv_channel_info_list = new ArrayList<>();
            //分类下的频道
            List<Map<String, String>> cate_channel_info_list = new ArrayList<>();
            List<RecCate> recCates = new ArrayList<>();
            //分类名称
            String category_name = "";
            //分类ID
            String group_tag = "";
            //上一个分类的名称
            String group_name = "";
            //频道名称
            String channel_name ;
            //频道的logo
            String logo ;
            //频道的播放链接
            String channel_url;
            //频谱调的ID
            String stream_id;
            for (int i = 1; i < channel_str_list.length; i++) {
                Map<String, String> tv_channel_info = new HashMap<>();
                Map<String, String> pub_channelInfo = new HashMap<>();


                String[] channel_str = channel_str_list[i].split("group-title=\"");


                logo = channel_str[0].split("tvg-logo=\"")[1].split("\"")[0];
                String rec_group_tag = channel_str[0].split("rec_group_tag=\"")[1].split("\"")[0];
                String rec_group_name = channel_str[0].split("rec_group_name=\"")[1].split("\"")[0];
                String trailer_url = channel_str[0].split("trailer_url=\"")[1].split("\"")[0];
                String rec_bg = "";
                String releaseDate = "";
                String genre = "";
                String plot = "";
                try{
                    rec_bg = channel_str[0].split("rec_bg=\"")[1].split("\"")[0];
                    releaseDate = channel_str[0].split("releasedate=\"")[1].split("\"")[0];
                    genre = channel_str[0].split("genre=\"")[1].split("\"")[0];
                    plot = channel_str[0].split("plot=\"")[1].split("\"")[0];
                }catch (Exception e){
                    // fields after the first missing one stay empty
                }
                // Reset for each entry so that, when no scheme matches, the map gets null for
                // name, category, URL and stream id instead of the previous entry's values.
                channel_name = null;
                category_name = null;
                channel_url = null;
                stream_id = null;
                for(String str:link_extensions){
                    int position = channel_str[1].indexOf(str);
                    if ( position > -1) {
                        channel_url = channel_str[1].substring(position).trim();
                        //影片ID
                        stream_id = channel_url.substring(channel_url.lastIndexOf("/") + 1);
                        try {
                            if (stream_id.contains(".")) {
                                stream_id = stream_id.split("\\.")[0];
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            stream_id = null;
                            break;
                        }
                        try {
                            //电影链接加密
                            channel_url = new DesUtils("DES_KEY_PLACEHOLDER").encrypt(channel_url);
                            String channel_info = channel_str[1].substring(0, position).trim();
                            String[] res = channel_info.split("\",");
                            category_name = res[0];
                            channel_name = res[1];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }

                tv_channel_info.put("name", channel_name);
                tv_channel_info.put("icon", logo);
                tv_channel_info.put("channel_url", channel_url);
                tv_channel_info.put("category_name", category_name);
                tv_channel_info.put("stream_id", stream_id);
                tv_channel_info.put("channel_type","MovieRec");
                tv_channel_info.put("rec_group_tag",rec_group_tag);
                tv_channel_info.put("rec_group_name",rec_group_name);
                tv_channel_info.put("trailer_url",trailer_url);
                tv_channel_info.put("rec_bg",rec_bg);
                tv_channel_info.put("releasedate",releaseDate);
                tv_channel_info.put("genre",genre);
                tv_channel_info.put("plot",plot);

                // The category match ignores case, and hasData keeps the lock table from getting a
                // duplicate row for the same channel name.
                if(category_name.equalsIgnoreCase("Adultos")){
                    Lock_db_data lockData = new Lock_db_data(channel_name);
                    LockDAO lockDAO = LockDAO.getInstance(MyApplication.context());
                    boolean has = lockDAO.hasData(channel_name);
                    if (!has) {
                        lockDAO.add(lockData);
                    }
                    LogsOut.i(TAG,"has Adultos");
                }
                tv_channel_info_list.add(tv_channel_info);
                // Groups must be contiguous in the feed: a tag change closes the previous group,
                // and a tag that reappears later starts a new RecCate. While the remembered tag is
                // still the initial empty string, the entries collected so far become the banner
                // list; if the first entry already has a tag, the banner list is set to an empty
                // list.
                if (!group_tag.equals(rec_group_tag)) {
                    if (group_tag.isEmpty()) {
                        JoinTvProduct.setMovieRecommendBannerList(cate_channel_info_list);
                    } else {
                        recCates.add(new RecCate(group_name, group_tag, cate_channel_info_list));
                    }
                    cate_channel_info_list = new ArrayList<>();
                }

                cate_channel_info_list.add(tv_channel_info);
                // The last group has no following tag change to close it, so the final entry
                // closes it with its own name and tag.
                if (i == channel_str_list.length - 1) {
                    recCates.add(new RecCate(rec_group_name, rec_group_tag, cate_channel_info_list));
                }
                group_tag = rec_group_tag;
                group_name = rec_group_name;


            }
            JoinTvProduct.setMovieRecommendCateList(recCates);
            LogsOut.i(TAG, "PullRecommendData tv_channel_info_list = " + tv_channel_info_list.toString());
            JoinTvProduct.setMovieRecommendList(tv_channel_info_list);
            if (listener != null) {
                listener.onRequestSuccess();
            }
        }).start();
    }
    /**
     * Sends a GET and returns at once; the response is read on an OkHttp thread, unicode escapes
     * are decoded, and parsing continues on the thread PullRecommendData starts.
     */
    private void httpPostRecommendOkHttp(String url ,OnRequestListener listener) {
        LogsOut.v(TAG, "httpPostRecommendOkHttp ->url=" + url);
        try {
                 Request request = new Request.Builder()
                .url(url)
                .get()
                .build();  //创建一个Request
            OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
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
                            String vodCategoryList = body.string();
                            vodCategoryList = HttpUtils.unicode2string(vodCategoryList);
                            PullRecommendData(vodCategoryList,listener);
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

    /**
     * Does nothing, and calls no listener, when there is no network connection. A still-running
     * earlier thread is interrupted before the new one starts, but that does not cancel an OkHttp
     * call it has already enqueued.
     */
    void getMovieRecommends(OnRequestListener listener) {
        LogsOut.v(TAG, "getMovieRecommends");
        if (NetUtil.isConnectingToInternet(MyApplication.context())) {
            if (mThreadRecommends != null && mThreadRecommends.isAlive()) {
                mThreadRecommends.interrupt();
                mThreadRecommends = null;
            }
            mThreadRecommends = new Thread() {
                @Override
                public void run() {
                    try {
                        String url = CryptUtil.decryptByAES(JoinTvProduct.url_movie_rec);
                        httpPostRecommendOkHttp(url,listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogsOut.e(TAG, "getMovieRecommends error :" + e.getMessage());
                    }
                }
            };
            mThreadRecommends.start();
        }
    }
}
