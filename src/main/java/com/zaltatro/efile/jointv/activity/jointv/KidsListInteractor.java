/*
 * Loads the kids channel catalogue from an M3U-style playlist and publishes it through
 * JoinTvProduct's kids category, channel and genre lists. The playlist comes either from a cached
 * copy in app storage or from a URL decrypted at run time. getPageData starts a worker thread that
 * first tries isReadNative; if the cache is disabled, missing or unparsable, it downloads the
 * playlist, and both routes feed the same parser, PullPremiumVodData. The parser fires the success
 * callbacks itself. A successful network parse overwrites the cache file, so a later cache-enabled
 * call can skip the network. The movieGetByNet field, set by getPageData, decides whether the
 * cache is consulted at all.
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

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Callback;

public class KidsListInteractor extends BaseInteractor {
    private final static String TAG = "KidsListInteractor";

    /**
     * Schemes the fallback parser tries in this order; the first one found anywhere in the text
     * after group-title marks where the stream URL starts.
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
     * Parses playlist text into channel and category maps, stores them in JoinTvProduct and fires
     * both success callbacks, passing isNative through. Returns 0 only when parsing finished and a
     * listener was given. Any exception, or a null listener, gives -1, which both callers treat as
     * failure.
     */
    private int PullPremiumVodData(String playlist, OnRequestListener onRequestListener, boolean isNative) {
        LogsOut.i(TAG, "PullPremiumVodData  ");
        int index;
        try {
            List<Map<String, String>> category_list = new ArrayList<>();

            List<Map<String, String>> tv_channel_info_list = new ArrayList<>();

            List<Map<String, String>> tv_category_info_list = new ArrayList<>();

            // One cipher instance encrypts every stream URL, so channel_url always holds
            // ciphertext rather than the raw link.
            DesUtils des = new DesUtils("DES_KEY_PLACEHOLDER");
            Map<String, String> categoryMapAll = new HashMap<>();
            // The All entry is added before parsing so it stays first, because only the parsed
            // categories are sorted later.
            categoryMapAll.put("name", MyApplication.context().getString(R.string.category_all));
            categoryMapAll.put("flag", "AllKids2");
            tv_category_info_list.add(categoryMapAll);

            // The fast path needs tvg-name, tvg-logo and group-title in exactly this order,
            // separated by single spaces, and takes the first http or https link after the comma
            // as group 4. Entries in another layout, or with only rtmp, rtsp or mms links, are not
            // matched here.
            String regex = "#EXTINF:.*?tvg-name=\"(.*?)\" tvg-logo=\"(.*?)\" group-title=\"(.*?)\",[\\s\\S]*?(http[\\S]*)";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(playlist);
            while (matcher.find()) {
                String name = matcher.group(1).trim();
                String logo = matcher.group(2).trim();
                String group_title = matcher.group(3).trim();
                String cmd = matcher.group(4).trim();
                String stream_id = cmd.substring(cmd.lastIndexOf("/") + 1);
                if (stream_id.contains(".")) {
                    stream_id = stream_id.split("\\.")[0];
                }
                cmd = des.encrypt(cmd);

                if (group_title.isEmpty() || name.startsWith("SERIE")) {
                    continue;
                }

                // Genres are collected before the Adultos check below, so the Adultos group still
                // reaches the genre list even though its channels are dropped.
                if (JoinTvProduct.getGenreKidsList() != null && !JoinTvProduct.getGenreKidsList().contains(group_title.trim())) {
                    JoinTvProduct.getGenreKidsList().add(group_title.trim());
                }

                Map<String, String> channelMap = new HashMap<>();
                Map<String, String> categoryMap = new HashMap<>();

                channelMap.put("name", name);
                channelMap.put("icon", logo);
                channelMap.put("channel_url", cmd);
                channelMap.put("category_name", group_title);
                channelMap.put("stream_id", stream_id);
                channelMap.put("channel_type", "Kids");
                channelMap.put("isadult", "0");


                if (group_title.equalsIgnoreCase("Adultos")) {
                    continue;
                }

                categoryMap.put("name", group_title);
                categoryMap.put("flag", "kids-" + group_title);
                // HashMap equality compares contents, so a group title seen again yields only one
                // category; each lookup scans the whole list.
                if (!category_list.contains(categoryMap)) {
                    category_list.add(categoryMap);
                }

                tv_channel_info_list.add(channelMap);
            }
            // The split-based fallback runs only when the regex matched nothing. It cuts the text
            // at each #EXTINF:-1 marker, and index 0, the header before the first marker, is
            // skipped.
            if (tv_channel_info_list.size() == 0) {
                String[] channelInfoList = playlist.split("#EXTINF:-1");
                // url, group and name keep the previous entry's values when an entry has none
                String cmd = null;
                String group_title = null;
                String name = null;
                for (int i = 1; i < channelInfoList.length; i++) {
                    Map<String, String> channel_map = new HashMap<>();
                    Map<String, String> map_category = new HashMap<>();
                    String[] split = channelInfoList[i].split("group-title=\"");
                    // An entry without tvg-logo, or without group-title at the next step, makes
                    // these index lookups throw; the outer catch then aborts the whole parse with
                    // -1 and no listener call.
                    String logo_url = split[0].split("tvg-logo=\"")[1].split("\"")[0];
                    String stream_id = null;
                    for (String link_extension : link_extensions) {
                        int num = split[1].indexOf(link_extension);
                        if (num > -1) {
                            cmd = split[1].substring(num).trim();
                            stream_id = cmd.substring(cmd.lastIndexOf("/") + 1);
                            try {
                                if (stream_id.contains(".")) {
                                    stream_id = stream_id.split("\\.")[0];
                                }
                                cmd = des.encrypt(cmd);
                                // The text between group-title=" and the URL is split at
                                // quote-comma: Cartoons",Show One gives group Cartoons and name
                                // Show One. Encryption runs first, so if it throws, this entry
                                // keeps the previous entry's group and name.
                                String str4 = split[1].substring(0, num).trim();
                                String[] str44 = str4.split("\",");
                                group_title = str44[0];
                                name = str44[1];
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogsOut.i(TAG, "str3 e" + e.toString());
                            }
                            break;
                        }
                    }
                    //add all category name
                    if (group_title != null && name != null && !group_title.isEmpty()) {

                        if (JoinTvProduct.getGenreKidsList() != null && !JoinTvProduct.getGenreKidsList().contains(group_title.trim())) {
                            JoinTvProduct.getGenreKidsList().add(group_title.trim());
                        }

                        // Non-SERIE
                        if (!name.startsWith("SERIE")) {
                            channel_map.put("name", name);
                            channel_map.put("icon", logo_url);
                            channel_map.put("channel_url", cmd);
                            channel_map.put("category_name", group_title);
                            channel_map.put("stream_id", stream_id);
                            channel_map.put("channel_type", "Kids");
                            channel_map.put("isadult", "0");

                            // Same filtering as the regex path: Adultos is recorded as a genre but
                            // adds neither a category nor a channel.
                            if (group_title.equalsIgnoreCase("Adultos")) {
                                continue;
                            }

                            map_category.put("name", group_title);
                            map_category.put("flag", "kids-" + group_title);
                            if (!category_list.contains(map_category)) {
                                category_list.add(map_category);
                            }

                            tv_channel_info_list.add(channel_map);
                        }
                    }
                }
            }

            // Only the parsed categories are sorted; they are then appended behind the All entry.
            SortList.sortProgramListForName(category_list);

            tv_category_info_list.addAll(category_list);

            // These lists replace the previous ones. isReadNative and the network callback read
            // them afterwards to judge success.
            JoinTvProduct.setKidsCategoryList(tv_category_info_list);
            JoinTvProduct.setKidsChannelList(tv_channel_info_list);
            LogsOut.i(TAG, "tv_channel_info_list " + tv_channel_info_list.size());
            if (onRequestListener != null) {
                onRequestListener.onRequestKidsListSuccess();
                onRequestListener.onRequestKidsChannelListSuccess(isNative);
                index = 0;
            } else {
                index = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            index = -1;
        }

        return index;
    }

    /**
     * Set by getPageData before its worker starts; true forces the network even when the
     * useNativeData resource allows the cache.
     */
    private boolean movieGetByNet = false;

    /**
     * Returns true only when the cache is allowed, the file exists, and parsing it produced
     * channels with a result other than -1; by then the parser has already notified the listener.
     * A file that fails to read or parse is deleted, so the next call downloads a fresh copy.
     */
    private boolean isReadNative(Context context, OnRequestListener onRequestListener) {
        String path;
        boolean useNativeData = false;
        if (context.getResources().getBoolean(R.bool.useNativeData)) {
            if (!movieGetByNet) {
                useNativeData = true;
            }
        }
        if (false == useNativeData) {
            return false;
        }
        LogsOut.i(TAG, "read local file");

        boolean ret = false;
        path = context.getFilesDir() + "/" + Contant.nativeKidsPL;
        File file = new File(path);
        try {
            if (file.exists()) {
                LogsOut.i(TAG, "file exists, start parse ");
                long timestart = System.currentTimeMillis();
                int result = PullPremiumVodData(FileIOUtils.readFile2String(file), onRequestListener, true);
                long timecost = System.currentTimeMillis() - timestart;
                LogsOut.i(TAG, "local file parse time " + timecost);

                // The size check reads the list the parser just stored, so a cache holding only
                // SERIE, Adultos or unnamed entries counts as a failure and is deleted.
                if (JoinTvProduct.getKidsChannelList().size() != 0 &&
                        result != -1) {
                    ret = true;
                } else {
                    LogsOut.i(TAG, "file exists, parse fail");
                    file.delete();
                }
            }
        } catch (Exception e) {
            LogsOut.i(TAG, "local file read fail:" + e.getMessage());
            try {
                file.delete();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return ret;
    }

    interface OnRequestListener {

        void onRequestKidsListSuccess();

        void onRequestKidsChannelListSuccess(boolean isNative);

        void onRequestKidsListFail(int error_code);
    }

    /**
     * The work runs on a new thread, so this returns at once. Failure codes are -1 for request or
     * setup errors and -3 for an empty body or a parse failure.
     */
    public void getPageData(OnRequestListener listener, boolean isNetData) {
        movieGetByNet = isNetData;
        new Thread() {
            public void run() {
                try {
                    if (isReadNative(MyApplication.context(), listener)) {
                        LogsOut.i(TAG, "by local data get success");
                        return;
                    }
                    // Reached only when the cache was skipped or rejected.
                    String decryptedUrl = CryptUtil.decryptByAES(JoinTvProduct.url66);
                    LogsOut.i(TAG, "get kids url = " + decryptedUrl);
                    getJsonFromRequest(decryptedUrl, new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            LogsOut.i(TAG, "onFailure =  " + e.toString());
                            if (listener != null) {
                                listener.onRequestKidsListFail(-1);
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            LogsOut.i(TAG, "onResponse success ");
                            ResponseBody body = response.body();
                            if (body != null) {
                                String result = body.string();
                                long timestart = System.currentTimeMillis();
                                // On success, the parser has already fired both success callbacks
                                // with isNative false.
                                int ret = PullPremiumVodData(result, listener, false);
                                long timecost = System.currentTimeMillis() - timestart;
                                LogsOut.i(TAG, "net parse time " + timecost);
                                if (ret == -1) {
                                    LogsOut.i(TAG, "parse exception!!!");
                                    if (listener != null) {
                                        listener.onRequestKidsListFail(-3);
                                    }
                                }

                                body.close();


                                // The raw playlist, not the parsed lists, is cached, replacing any
                                // older file. This happens only after a parse that returned 0 with
                                // at least one channel, so a download that fails to parse is never
                                // written.
                                if (JoinTvProduct.getKidsChannelList().size() > 0 && ret == 0) {
                                    LogsOut.i(TAG, "save data to local file, start");
                                    String path = MyApplication.context().getFilesDir() + "/" + Contant.nativeKidsPL;
                                    File file = new File(path);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    FileIOUtils.writeFileFromString(file, result);
                                    LogsOut.i(TAG, "save data to local file, end");
                                }
                            } else {
                                if (listener != null) {
                                    listener.onRequestKidsListFail(-3);
                                }
                            }
                            response.close();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onRequestKidsListFail(-1);
                    }
                }
            }
        }.start();
    }

}
