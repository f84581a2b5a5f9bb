/*
 * Loads the series categories and the series list, either from two cached JSON files in the app's
 * files directory or over the network, and stores them in JoinTvProduct's static lists.
 * getSeriesList starts a worker thread that first tries isReadNative. If the cache yields nothing,
 * it requests the categories, and only after the category response arrives does it request the
 * series streams. Categories must be parsed before series because the category pass records the
 * adult category id in AdultosCategoryId, which the series pass uses to split adult entries from
 * regular ones. Results and failures go to an OnRequestListener: -1 for exceptions or network
 * failure, -3 for a missing body or data that cannot be parsed.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.jointv.utils.CryptUtil;
import com.zaltatro.efile.jointv.utils.SortList;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class SeriesListInteractor extends BaseInteractor {
    private final static String TAG = "SeriesListInteractor";

    /**
     * Set from the argument on every getSeriesList call. When true, isReadNative skips the cached
     * files, so the data comes from the network.
     */
    private boolean seriesGetByNet = false;
    /**
     * Returns at once, since all loading happens on a new thread, so listener callbacks arrive off
     * the calling thread. The request URL is the decrypted base address plus the category path.
     */
    void getSeriesList(OnRequestListener listener,boolean seriesGetByNet){
        this.seriesGetByNet = seriesGetByNet;
        new Thread(() -> {
            try {
                // A true result means both cached files were parsed and the listener has already
                // received both success callbacks.
                if (isReadNative(MyApplication.context(),listener)) {
                    LogsOut.i(TAG,"by local data get success");
                } else {
                    String urlIn = CryptUtil.decryptByAES(JoinTvProduct.url9)+JoinTvProduct.seriescate;
                    httpPostSeriesList(urlIn, listener);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onRequestFail(-1);
                }
            }
        }).start();
    }

    /**
     * First network stage. A successful, parsed response is cached to the category file and then
     * triggers the series request, so the second stage only starts from inside this callback.
     */
    private void httpPostSeriesList(String url, OnRequestListener listener){
        LogsOut.v(TAG, "获取剧集列表1 ->url=" + url);
        try {
            getJsonFromRequest(url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.v(TAG, "httpPostSeriesList =============onFailure===============");
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onRequestFail(-1);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    LogsOut.i(TAG, "onResponse success ");
                    ResponseBody body = null;
                    try{
                        body = response.body();
                        // A response with no body ends the chain here, and the series request is
                        // not made.
                        if (null == body) {
                            if (null != listener) {
                                listener.onRequestFail(-3);
                            }
                            response.close();
                            return;
                        }
                        String data = body.string();
                        LogsOut.i(TAG, "httpPostSeriesList data = " + data);
                        long s = System.currentTimeMillis();
                        // Parsing also stores the categories and notifies the listener before
                        // anything is written to disk.
                        int code = PullPremiumCateData(data,listener,false);
                        LogsOut.i(TAG,"net parse cate time "+(System.currentTimeMillis()-s));
                        if(code==-1){
                            LogsOut.i(TAG, "parse exception!!!");
                            if(listener!=null){
                                listener.onRequestFail(-3);
                            }
                        }
                        // The raw response text is written rather than the parsed list, so a later
                        // cache read runs the same parsing again. The file is written only when
                        // parsing returned 0 and the stored category list is non-empty.
                        if(JoinTvProduct.getSeriesCategoryList().size()>0&&code==0){
                            LogsOut.i(TAG, "save data to local file, start");
                            String filePathName = MyApplication.context().getFilesDir()+"/"+ Contant.nativeSeriesCatePL;
                            File file = new File(filePathName);
                            // Any earlier cache file is deleted before writing, so the file holds
                            // only this response.
                            if(file.exists()){
                                file.delete();
                            }
                            FileIOUtils.writeFileFromString(file,data);
                            LogsOut.i(TAG, "save data to local file, end");
                        }
                        // The series request is made even after a category parse failure, so the
                        // listener can receive -3 and later a series result.
                        try {
                            String urlIns = CryptUtil.decryptByAES(JoinTvProduct.url9)+JoinTvProduct.seriesstreams;

                            getPremiumChannelForhttp(urlIns,listener);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.onRequestFail(-1);
                            }
                        }
                        body.close();
                        response.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogsOut.e(TAG, "httpPostSeriesList io " + e.getMessage());
                        if (listener != null) {
                            listener.onRequestFail(-1);
                        }
                    }

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.e(TAG, "error " + e.getMessage());
            if (listener != null) {
                listener.onRequestFail(-1);
            }
        }
    }
    /**
     * Second network stage: parses the series list and, when parsing returns 0 and the stored
     * regular list is non-empty, caches the raw text to the series file.
     */
    private void getPremiumChannelForhttp(String url, OnRequestListener listener){
        try {
            LogsOut.i(TAG,"获取剧集列表2url="+url);
            getJsonFromRequest(url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogsOut.e(TAG,"error "+e.getMessage());
                    if(listener!=null){
                        listener.onRequestFail(-1);
                    }
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogsOut.i(TAG,"onResponse success ");
                    ResponseBody body = response.body();
                    if(body!=null){
                        String data = body.string();
                        LogsOut.i(TAG,"getPremiumChannelForhttp-onResponse-data"+data);
                        response.body().close();
                        long s = System.currentTimeMillis();
                        int code = PullPremiumSerialsStreamsData(data,listener,false);
                        LogsOut.i(TAG,"net parse channel list time "+(System.currentTimeMillis()-s));
                        if(code==-1){
                            LogsOut.i(TAG, "parse exception!!!");
                            if(listener!=null){
                                listener.onRequestFail(-3);
                            }
                        }
                        body.close();

                        // getSeriesChannelList is checked after the parse step set it from the
                        // non-adult list, so a response holding only adult entries is not cached.
                        if(JoinTvProduct.getSeriesChannelList().size()>0&&code==0){
                            LogsOut.i(TAG, "save data to local file, start");
                            String filePathName = MyApplication.context().getFilesDir()+"/"+ Contant.nativeSeriesPL;
                            File file = new File(filePathName);
                            if(file.exists()){
                                file.delete();
                            }
                            FileIOUtils.writeFileFromString(file,data);
                            LogsOut.i(TAG, "save data to local file, end");
                        }
                    }else{
                        if(listener!=null){
                            listener.onRequestFail(-3);
                        }
                    }
                    response.close();
                }
            }); 
        } catch (Exception e) {
            e.printStackTrace();
            LogsOut.e(TAG,"error "+e.getMessage());
            if(listener!=null){
                listener.onRequestFail(-1);
            }
        }
    }
    /**
     * Parses a JSON array of objects with category_id and category_name into maps holding
     * serverId, name and a flag of the form "series-<id>". Example:
     * [{"category_id":"7","category_name":"Drama"},{"category_id":"9","category_name":"Adultos
     * X"}] yields All, then Drama with flag series-7, then Adultos X with flag series-9 last, and
     * it sets AdultosCategoryId to "9". Returns 0 only when a listener was passed and told of
     * success. It returns -1 after any parse exception or when the listener is null.
     */
    private int PullPremiumCateData(String strInfo,OnRequestListener listener,boolean isReadNative){
        LogsOut.i(TAG,"PullPremiumCateData ");
        try {
            JSONArray jsons = new JSONArray(strInfo);
            List<Map<String, String>> tv_category_info_list = new ArrayList<>();
            Map<String, String> tv_category_info_map_front = new HashMap<>();
            for (int i = 0; i < jsons.length(); i++) {
                JSONObject json = jsons.getJSONObject(i);
                String cate_id = json.getString("category_id");
                String cate_name = json.getString("category_name");
                // A missing key makes getString throw, which ends the whole parse through the
                // catch rather than skipping just this entry.
                if(cate_name==null||cate_id==null){
                    continue;
                }
                // The match is a case-insensitive substring test. With several matches, the single
                // front map is overwritten, so only the last match is kept.
                if(cate_name.toLowerCase().contains("adultos")){
                    tv_category_info_map_front.put("serverId", cate_id);
                    tv_category_info_map_front.put("name", cate_name);
                    tv_category_info_map_front.put("flag", "series-" + cate_id);
                    AdultosCategoryId = cate_id;
                    LogsOut.i(TAG,"PullPremiumCateData-serverId"+cate_id);
                }else{
                    Map<String, String> tv_category_info_map = new HashMap<>();
                    tv_category_info_map.put("serverId", cate_id);
                    tv_category_info_map.put("name", cate_name);
                    tv_category_info_map.put("flag", "series-" + cate_id);
                    tv_category_info_list.add(tv_category_info_map);
                }
            }
            // Only the regular categories are sorted. "All" is then inserted at index 0 and the
            // adult category appended at the end, so both keep fixed positions.
            SortList.sortProgramListForName(tv_category_info_list);

            Map<String, String> tv_category_info_map_all = new HashMap<>();
            tv_category_info_map_all.put("serverId", "All");
            tv_category_info_map_all.put("name", MyApplication.context().getString(R.string.category_all));
            tv_category_info_map_all.put("flag", "AllSeries2");
            tv_category_info_list.add(0, tv_category_info_map_all);
            // The adult entry is appended only once an adult category id has been recorded; the
            // field starts out empty.
            if (!AdultosCategoryId.equals("")) {
                tv_category_info_list.add(tv_category_info_map_front);
            }
            LogsOut.i(TAG,"tv_category_info_list-map "+tv_category_info_list.size());
            JoinTvProduct.setSeriesCategoryList(tv_category_info_list);
            if(listener!=null){
                listener.onRequestSeriesListSuccess(isReadNative);
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
    /**
     * Holds the id of the category whose name contained "adultos". PullPremiumCateData writes it
     * and PullPremiumSerialsStreamsData reads it, so categories must be parsed first on the same
     * instance.
     */
    private String AdultosCategoryId = "";
    /**
     * Uses Gson to map the JSON array onto Series objects, then builds one string map per series.
     * Entries whose category_id equals AdultosCategoryId get isadult "1" and go to the adult list;
     * the rest get "0" and go to the regular list. Return codes follow the category parser: 0 only
     * when a listener was notified, otherwise -1.
     */
    private int PullPremiumSerialsStreamsData(String strInfo,OnRequestListener listener,boolean isReadNative){
        LogsOut.i(TAG,"PullPremiumSerialsStreamsData ");
        try{
            List<Map<String, String>> tv_channel_info_list = new ArrayList<>();
            List<Map<String, String>> tv_channel_info_list_adult = new ArrayList<>();
            List<Series> suListTemp = (List<Series>) new Gson().fromJson(strInfo, new TypeToken<List<Series>>() {
            }.getType());
            LogsOut.i(TAG,"userList  "+suListTemp.size());
            for (int j = 0; j < suListTemp.size(); j++) {
                Series sub = suListTemp.get(j);
                String cover = sub.getCover();
                if (cover != null) {
                    cover = cover.replaceAll("\\\\", "");
                }
                String category_id = sub.getCategory_id();
                String genre = sub.getGenre();
                Map<String, String> tv_channel_info_map = new HashMap<>();
                tv_channel_info_map.put("channel_type", "Series");
                tv_channel_info_map.put("series_id", sub.getSeries_id());
                tv_channel_info_map.put("name", sub.getName());
                tv_channel_info_map.put("category_id", category_id);//索引值
                tv_channel_info_map.put("plot", sub.getPlot());
                tv_channel_info_map.put("director", sub.getDirector());
                tv_channel_info_map.put("rating", sub.getRating());
                tv_channel_info_map.put("releasedate", sub.getReleaseDate());
                tv_channel_info_map.put("genre", genre);
                tv_channel_info_map.put("icon", cover);
                tv_channel_info_map.put("num", sub.getNum());
                tv_channel_info_map.put("episode_run_time", sub.getEpisode_run_time());

                // While AdultosCategoryId is still empty, only a series with an empty category_id
                // would land in the adult list.
                if (AdultosCategoryId.equals(category_id)) {
                    tv_channel_info_map.put("isadult", "1");
                    tv_channel_info_list_adult.add(tv_channel_info_map);
                } else {
                    tv_channel_info_map.put("isadult", "0");
                    tv_channel_info_list.add(tv_channel_info_map);
                }
                //计算genre
                if (genre != null && !genre.isEmpty()) {
                    // Adds to the shared genre list. For example, "Drama/Action, Comedy" becomes
                    // "Drama,Action, Comedy" and splits into three parts. Each trimmed name is
                    // added only if it is absent, so the list keeps first-seen order with no
                    // duplicates across calls.
                    genre = genre.replace("/", ",");
                    String[] genres = genre.split(",");
                    for (String s : genres) {
                        if (s != null) {
                            if (JoinTvProduct.getGenreSeriesList() != null && !JoinTvProduct.getGenreSeriesList().contains(s.trim())) {
                                JoinTvProduct.getGenreSeriesList().add(s.trim());
                            }
                        }
                    }
                }
            }
            // Only the regular list is reversed; the adult list keeps the order of the response.
            Collections.reverse(tv_channel_info_list);
            JoinTvProduct.setSeriesChannelListAdult(tv_channel_info_list_adult);
            JoinTvProduct.setSeriesChannelList(tv_channel_info_list);
            LogsOut.i(TAG,"tv_channel_info_list"+tv_channel_info_list.size());
            if(listener!=null){
                listener.onRequestSeriesChannelListSuccess(isReadNative);
                return 0;
            }
        }catch (Exception e){
            e.printStackTrace();
            LogsOut.e(TAG,"PullPremiumSerialsStreamsData-"+e.toString());
        }
        return -1;
    }

    /**
     * Uses the cache only when the useNativeData resource is true and the network was not forced,
     * and only if both files exist. Categories are parsed before series because of
     * AdultosCategoryId. Returns true only if both parses returned 0 and both stored lists are
     * non-empty. The parsers notify the listener as they go, so success callbacks with
     * isReadNative true may already have fired when this returns false.
     */
    private boolean isReadNative(Context context,OnRequestListener listener){
        boolean result = false;
        if(context.getResources().getBoolean(R.bool.useNativeData)&&!seriesGetByNet){//使用本地数据
            LogsOut.i(TAG,"read local file");
            String strJsonPremiumCate = "";
            String strJsonPremiumChannel = "";
            String filePathNameCate = context.getFilesDir()+"/"+Contant.nativeSeriesCatePL;
            File catefile = new File(filePathNameCate);
            String filePathNameChannel = context.getFilesDir()+"/"+Contant.nativeSeriesPL;
            File channelFile = new File(filePathNameChannel);
            try {
                if(catefile.exists()&&channelFile.exists()){
                    LogsOut.i(TAG,"file exists, start parse ");
                    long s = System.currentTimeMillis();
                    strJsonPremiumCate = FileIOUtils.readFile2String(catefile);
                    int code1 = PullPremiumCateData(strJsonPremiumCate,listener,true);

                    strJsonPremiumChannel = FileIOUtils.readFile2String(channelFile);
                    int code2 = PullPremiumSerialsStreamsData(strJsonPremiumChannel,listener,true);
                    LogsOut.i(TAG,"local file parse time "+(System.currentTimeMillis()-s));
                    if(JoinTvProduct.getSeriesCategoryList().size()!=0&&JoinTvProduct.getSeriesChannelList().size()!=0&&code1!=-1&&code2!=-1){
                        result = true;
                    }
                    else{
                        // A failed parse removes both files, so the next call fetches from the
                        // network.
                        LogsOut.i(TAG,"file exists, parse fail");
                        catefile.delete();
                        channelFile.delete();
                    }
                }
            }catch (Exception e){
                // After an exception only the category file is removed. Because both files are
                // required, the next call then also goes to the network.
                LogsOut.i(TAG,"local file read fail:"+e.getMessage());
                try{
                    catefile.delete();
                }catch (Exception e2){
                    e2.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Callbacks for a load. onRequestFail receives -1 for exceptions or network failure, and -3
     * for an empty body or a parse failure. The two success callbacks report whether the data came
     * from the cached files.
     */
    interface OnRequestListener {
        void onRequestFail(int errorCode);
        void onRequestSeriesListSuccess(boolean isReadNative);
        void onRequestSeriesChannelListSuccess(boolean isReadNative);
    }
}
