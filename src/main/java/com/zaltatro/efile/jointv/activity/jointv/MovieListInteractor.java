/*
 * Loads the movie catalogue from an M3U-style playlist, either from a cached file in app storage
 * or from the network, and publishes the result into JoinTvProduct's static lists. getPageData
 * runs on a new thread: isReadNative tries the cached file first, and only if that yields no
 * movies is the decrypted playlist URL fetched and its reply parsed by PullPremiumVodData. A
 * successful network parse with at least one movie overwrites the cache file with the raw reply
 * for later loads. The parser fills three lists (categories, ordinary movies, adult movies) and
 * appends new category names to the shared genre list.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.jointv.utils.CryptUtil;
import com.zaltatro.efile.jointv.utils.DesUtils;
import com.zaltatro.efile.jointv.utils.SortList;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MovieListInteractor extends BaseInteractor {

    private static final String TAG = "VodOrSerialsInteractor";
    /**
     * Set by getPageData; true makes isReadNative skip the cached file and forces a network fetch.
     */
    private boolean movieGetByNet = false;

    /**
     * Returns 0 after publishing the lists and notifying the listener, and -1 on any exception or
     * when the listener is null; with a null listener the lists are still published first.
     */
    private int PullPremiumVodData(String result, OnRequestListener listener, boolean isNativeData) {
        LogsOut.i(TAG, "PullPremiumVodData  ");
        try {
            // Collects one {name, flag} entry per distinct non-adult category; it is sorted and
            // then placed after the 'all' entry.
            List<Map<String, String>> data = new ArrayList<>();
            List<Map<String, String>> movie = new ArrayList<>();
            List<Map<String, String>> movieAdult = new ArrayList<>();
            List<Map<String, String>> movieCategoryList = new ArrayList<>();
            String tvg_name = "";
            String tvg_logo = "";
            String group_title = "";
            // Every stream URL is stored encrypted with this instance rather than in plain form.
            DesUtils came = new DesUtils("DES_KEY_PLACEHOLDER");
            //正则
            Pattern block_regex = Pattern
                    .compile("#EXTINF:.*?tvg-name=\"(.*?)\" tvg-logo=\"(.*?)\" group-title=\"(.*?)\",[\\s\\S]*?(http[\\S]*)");  //创建正则
            // The pattern needs tvg-name, tvg-logo and group-title in exactly that order,
            // separated by single spaces, then takes the first http token after the comma as the
            // stream URL; entries laid out any other way are not matched.
            Matcher matcher = block_regex.matcher(result);
            boolean hasAdult = false;
            while (matcher.find()) {  //对字符串做解析
                tvg_name = matcher.group(1).trim();
                tvg_logo = matcher.group(2).trim();
                group_title = matcher.group(3).trim();
                String file_url = matcher.group(4).trim();
                String file_id = file_url.substring(file_url.lastIndexOf("/") + 1);
                if (file_id.contains(".")) {
                    file_id = file_id.split("\\.")[0];
                }
                file_url = came.encrypt(file_url);
                // Entries with an empty group or a name starting with SERIE are dropped, so they
                // reach no list and add no genre.
                if (group_title.isEmpty()) {
                    continue;
                }
                if (tvg_name.startsWith("SERIE")) {
                    continue;
                }

                //电影分类类别
                if (JoinTvProduct.getGenreMovieList() != null && !JoinTvProduct.getGenreMovieList().contains(group_title.trim())) {
                    JoinTvProduct.getGenreMovieList().add(group_title.trim());
                }
                Map<String, String> map = new HashMap<>();
                Map<String, String> map2 = new HashMap<>();

                map.put("name", tvg_name);
                map.put("icon", tvg_logo);
                map.put("channel_url", file_url);
                map.put("category_name", group_title);
                map.put("stream_id", file_id);
                map.put("channel_type", "Movie");

                // Adultos, in any letter case, goes only to the adult list and adds no category
                // entry here; a single Adultos category is appended after sorting instead.
                if (group_title.equalsIgnoreCase("Adultos")) {
                    map.put("isadult", "1");
                    hasAdult = true;
                    movieAdult.add(map);
                    continue;
                }

                map2.put("name", group_title);
                map2.put("flag", "vod-" + group_title);
                // HashMap equality compares contents, so this keeps one entry per group title.
                if (!data.contains(map2)) {
                    data.add(map2);
                }
                map.put("isadult", "0");
                movie.add(map);
            }

            // The 'all' category comes first, with a localized name and flag AllVod2, ahead of the
            // sorted categories.
            Map<String, String> map = new HashMap<>();
            map.put("name", MyApplication.context().getString(R.string.category_all));
            map.put("flag", "AllVod2");
            movieCategoryList.add(map);

            // Fallback parse when the regex produced no non-adult movies: the text is split on
            // each #EXTINF:-1 marker and fields are picked out by plain string searches.
            if (movie.size() == 0) {
                LogsOut.i(TAG, "matcher fail, to string parse");
                String[] blocks = result.split("#EXTINF:-1");
                String url = null;
                String id = null;
                tvg_name = null;
                group_title = null;
                // Starts at 1 because blocks[0] is the text before the first marker.
                for (int i = 1; i < blocks.length; i++) {
                    Map<String, String> map1 = new HashMap<>();
                    Map<String, String> map22 = new HashMap<>();
                    // items[0] holds the attributes before group-title; items[1] holds the group
                    // value, the title and the URL.
                    String[] items = blocks[i].split("group-title=\"");
                    tvg_logo = items[0].split("tvg-logo=\"")[1].split("\"")[0];
                    int index = -1;
                    // The first scheme in link_extensions order that occurs anywhere in the block
                    // marks the URL start, and the URL runs from there to the block end, trimmed.
                    for (String ext : link_extensions) {
                        index = items[1].indexOf(ext);
                        if (index > -1) {
                            url = items[1].substring(index).trim();
                            id = url.substring(url.lastIndexOf("/") + 1);
                            break;
                        }
                    }
                    if (index > -1) {
                        try {
                            if (id.contains(".")) {
                                id = id.split("\\.")[0];
                            }
                            url = came.encrypt(url);

                            // The text before the URL is split on a quote-comma pair, e.g.
                            // Drama",Some Title gives group Drama and name Some Title; with no
                            // pair, only the group is set.
                            String[] temp = items[1].substring(0, index).trim().split("\",");
                            if (temp != null) {
                                if (temp.length > 1) {
                                    group_title = temp[0];
                                    tvg_name = temp[1];
                                } else if (temp.length > 0) {
                                    group_title = temp[0];
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogsOut.i(TAG, "str3 e" + e.toString());
                        }
                    } else {
                        // no stream link in this block: nothing to add for it
                        continue;
                    }
                    // Unlike the regex path, the genre list is extended here before the SERIE
                    // check, so series groups still become genres.
                    if (group_title.isEmpty()) {
                        continue;
                    }
                    if (JoinTvProduct.getGenreMovieList() != null && !JoinTvProduct.getGenreMovieList().contains(group_title.trim())) {
                        JoinTvProduct.getGenreMovieList().add(group_title.trim());
                    }
                    if (tvg_name.startsWith("SERIE")) {
                        continue;
                    }
                    map1.put("name", tvg_name);
                    map1.put("icon", tvg_logo);
                    map1.put("channel_url", url);
                    map1.put("category_name", group_title);
                    map1.put("stream_id", id);
                    map1.put("channel_type", "Movie");

                    if (group_title.equalsIgnoreCase("Adultos")) {
                        map1.put("isadult", "1");
                        hasAdult = true;
                        movieAdult.add(map1);
                        continue;
                    }

                    map22.put("name", group_title);
                    map22.put("flag", "vod-" + group_title);
                    if (!data.contains(map22)) {
                        data.add(map22);
                    }
                    map1.put("isadult", "0");
                    movie.add(map1);
                }
            }
            // Only the per-category entries are sorted, by SortList's name ordering; the 'all'
            // entry and the adult entry stay outside the sort.
            SortList.sortProgramListForName(data);

            //分类增加成人分类
            if (hasAdult) {
                // Added after sorting so Adultos is always the last category.
                Map<String, String> mapAdult = new HashMap<>();
                mapAdult.put("name", "Adultos");
                mapAdult.put("flag", "vod-adultos");
                data.add(mapAdult);
            }

            movieCategoryList.addAll(data);
            // These three lists replace the shared ones wholesale, whereas the genre list is only
            // appended to and keeps names from earlier loads.
            JoinTvProduct.setMovieCategoryList(movieCategoryList);
            JoinTvProduct.setMovieChannelList(movie);
            JoinTvProduct.setMovieChannelListAdult(movieAdult);
            LogsOut.i(TAG, "get movie list success: " + movie.size());
            // Both success callbacks fire in this order; isNativeData tells the listener whether
            // the lists came from the cached file.
            if (listener != null) {
                listener.onRequestMovieListSuccess();
                listener.onRequestMovieChannelListSuccess(isNativeData);
            } else {
                return -1;
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Scheme prefixes tried in this order by the fallback parser; the first one present in a block
     * wins, not the earliest position.
     */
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
     * Fail codes from this class: -1 for a network failure or an exception before the request, -3
     * for an empty body or a failed parse.
     */
    interface OnRequestListener {
        void onRequestMovieListSuccess();

        void onRequestMovieListFail(int type);

        void onRequestMovieChannelListSuccess(boolean isNativeData);
    }

    /**
     * Returns true only when native data is enabled in resources, a network load was not
     * requested, the cache file exists and parsing it produced at least one movie. A cache file
     * that parses to nothing or throws is deleted, so the next load goes to the network.
     */
    private boolean isReadNative(Context context, OnRequestListener listener) {
        boolean useNative = context.getResources().getBoolean(R.bool.useNativeData);
        if (useNative && !movieGetByNet) {
            LogsOut.i(TAG, "read local file");
            String fileName = context.getFilesDir() + "/" + Contant.nativeProgramPL;
            File file = new File(fileName);
            try {
                if (file.exists()) {
                    LogsOut.i(TAG, "file exists, start parse ");
                    long s = System.currentTimeMillis();
                    String fileData = FileIOUtils.readFile2String(file);
                    // Parsing the cache already fires the success callbacks with isNativeData
                    // true, even when the result then counts as a failure and the network is
                    // tried.
                    int parseMethod = PullPremiumVodData(fileData, listener, true);
                    LogsOut.i(TAG, "file time " + (System.currentTimeMillis() - s));
                    if (JoinTvProduct.getMovieChannelList().size() != 0 && parseMethod != -1) {
                        return true;
                    } else {
                        LogsOut.i(TAG, "file exists, parse fail");
                        file.delete();
                    }
                }
            } catch (Exception e) {
                LogsOut.i(TAG, "local file read fail:" + e.getMessage());
                try {
                    file.delete();
                } catch (Exception ie) {
                    ie.printStackTrace();
                }
            }
        }
        return false;
    }

    public void getPageData(OnRequestListener listener, boolean byNet) {
        // Stored before the thread starts so isReadNative sees the caller's choice.
        movieGetByNet = byNet;
        new Thread() {
            @Override
            public void run() {
                try {
                    if (isReadNative(MyApplication.context(), listener)) {
                        LogsOut.i(TAG, "by local data get success");
                        return;
                    }
                    // Reached only when the cached file was not used.
                    String url = CryptUtil.decryptByAES(JoinTvProduct.url6);// 获取url
                    LogsOut.i(TAG, "get movie url = " + url);
                    getJsonFromRequest(url, new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            LogsOut.i(TAG, "onFailure =  " + e.toString());
                            if (listener != null) {
                                listener.onRequestMovieListFail(-1);
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            LogsOut.i(TAG, "onResponse success ");
                            ResponseBody body = response.body();
                            if (body != null) {
                                String file_content = body.string();
                                long s = System.currentTimeMillis();
                                int parseMethod = PullPremiumVodData(file_content, listener, false);
                                LogsOut.i(TAG, "parse time " + (System.currentTimeMillis() - s));
                                // A failed parse is reported here, and the cache write below is
                                // skipped too because it requires parseMethod 0.
                                if (parseMethod == -1) {
                                    LogsOut.i(TAG, "parse exception!!!");
                                    if (listener != null) {
                                        listener.onRequestMovieListFail(-3);
                                    }
                                }
                                body.close();

                                // The cache is refreshed only after a successful parse with
                                // movies, so a bad reply never replaces the cache file; it stores
                                // the raw reply, not the parsed lists.
                                if (JoinTvProduct.getMovieChannelList().size() > 0 && parseMethod == 0) {
                                    LogsOut.i(TAG, "save data to local file, start");
                                    String fileName = MyApplication.context().getFilesDir() + "/" + Contant.nativeProgramPL;
                                    File file = new File(fileName);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    FileIOUtils.writeFileFromString(file, file_content);
                                    LogsOut.i(TAG, "save data to local file, end");
                                }
                            } else {
                                if (listener != null) {
                                    listener.onRequestMovieListFail(-3);
                                }
                            }
                            response.close();
                        }
                    });

                } catch (Exception e) {
                    // Covers errors before the request is issued, such as URL decryption failing.
                    LogsOut.i(TAG, "onFailure = Exception ");
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onRequestMovieListFail(-1);
                    }
                }
            }
        }.start();
    }
}
