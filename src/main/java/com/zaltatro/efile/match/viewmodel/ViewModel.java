/*
 * Loads match data for the UI and reports through a Handler, writing results into static lists in
 * DataFactory that SubscribeMatchServier and other callers read. Network work runs on new threads,
 * and the UI learns of results only through message codes. These are 1001 with the chosen sport
 * index, 1002 with the date, 1003 with the time zone, 1004 with a page count, 1005 after
 * mMatchList is rebuilt, and 1020 and 1021 sent around the sport and match loads. initData chains
 * startup: date and time zone are posted at once, subscriptions come from Dao_SubMatch, sports are
 * fetched in the background and then trigger a match load for the selected sport, and the polling
 * service is started.
 */
package com.zaltatro.efile.match.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.efile.match.Database.Dao_SubMatch;
import com.zaltatro.efile.match.bean.League;
import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.bean.Sport;
import com.zaltatro.efile.match.bean.Tvinfo_maped;
import com.zaltatro.efile.match.bean.Tvinfos;
import com.zaltatro.efile.match.bean.matchesBean.MatchInfo;
import com.zaltatro.efile.match.bean.matchesBean.MatchRootBean;
import com.zaltatro.efile.match.model.DataFactory;
import com.zaltatro.efile.match.model.GetDataFromHttp;
import com.zaltatro.efile.match.model.MySpf;
import com.zaltatro.efile.match.model.SubscribeMatchServier;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.match.utils.MyUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class ViewModel {

    public static ViewModel viewModel;
    //名字
    public static String TAG = "ViewModel";
    //用于与界面通信的handler
    public Handler mainHandler;
    public Context mContext;


    public ViewModel(Handler handler, Context context) {
        this.mainHandler = handler;
        this.mContext = context;
    }

    /**
     * Lazy singleton: the first call's handler and context are kept, and later calls return that
     * instance and ignore their arguments.
     */
    public static ViewModel getInstance(Handler mHandler, Context context) {
        if (viewModel == null) {
            viewModel = new ViewModel(mHandler, context);
        }
        return viewModel;
    }

    /**
     * 初始化所有数据
     */
    public void initData() {
        //初始化日期
        initDate();
        //初始化时区
        initTimeZone();
        //初始化订阅的比赛
        initSubMatchIdList();
        //初始化体育项目
        initSport();
        //开服务，检测订阅的比赛
        openSubMatchTask();
    }

    /**
     * A shorter startup path that skips date, time zone and sport loading and only restores
     * subscriptions and starts the polling service.
     */
    public void initDataToAlphsat() {
        //初始化订阅的比赛
        initSubMatchIdList();
        //开服务，检测订阅的比赛
        openSubMatchTask();
    }

    public void initDate() {
        String date = MyUtils.getLocalDate(true);
        LogUtils.i("TAG", "date " + date);
        // Saves the date to preferences before posting it, so a handler that reads MySpf on 1002
        // sees the same value.
        MySpf.setDate(mContext, date);
        Message message = new Message();
        message.what = 1002;
        message.obj = date;
        mainHandler.sendMessage(message);
    }

    /**
     * 获取比赛的详细信息
     *
     * @param sport_id 体育项目ID
     * @param match_id 比赛ID
     * @return 比赛的详细信息
     */
    public static Matches getMatchInfo(int sport_id, String match_id) {
        // Runs the request synchronously on the caller's thread; SubscribeMatchServier calls it
        // from its worker thread.
        String data = GetDataFromHttp.getMatchInfo(sport_id, match_id);
        LogUtils.i(TAG, "data " + data);
        Matches matches = parsingMatchInfo(data);
        return matches;
    }

    /**
     * Codes 0 and 40044 are accepted. If "data" is missing with those codes, an empty Matches
     * comes back rather than null, and its null team1 makes the service drop the subscription.
     * Other codes, or a thrown JSONException, return null. Other exceptions pass on to the caller.
     */
    private static Matches parsingMatchInfo(String data) {
        Matches matches = null;
        try {
            //字符串转JsonObject
            JSONObject jsonObject = JSON.parseObject(data);
            int code = jsonObject.getInteger("code");
            if (code == 0 || code == 40044) {
                Gson gson = new Gson();
                matches = new Matches();
                //获取比赛的详细
                JSON jsonObject1 = jsonObject.getJSONObject("data");
                if (jsonObject1 != null) {
                    LogUtils.i(TAG, "jsonObject " + jsonObject1.toString());
                    // Gson maps the data object's fields onto a new Matches, replacing the empty
                    // one created above.
                    matches = gson.fromJson(jsonObject1.toString(), Matches.class);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.i(TAG, "e " + e.toString());
        }
        return matches;
    }

    public void initTimeZone() {
        // Posted as 1003 directly from the caller's thread, unlike the sport and match loads.
        String timeZone = MyUtils.getLocalTimeZone();
        Message message = new Message();
        message.what = 1003;
        message.obj = timeZone;
        mainHandler.sendMessage(message);
    }

    private void initSubMatchIdList() {
        // Loads from Dao_SubMatch only while the in-memory list is empty, so calling init again
        // does not add the stored rows a second time.
        if (DataFactory.mSubscribeMatchIdList.size() == 0) {
            List<Matches> list = Dao_SubMatch.getInstance(mContext).getList();
            if (list.size() > 0) {
                DataFactory.mSubscribeMatchIdList.addAll(list);
            }
        }
    }

    public void openSubMatchTask() {
        // With no subscriptions the service is not started; once it is running, a repeat call
        // re-enters onStartCommand, which resets its timer.
        if (DataFactory.mSubscribeMatchIdList.size() == 0) {
            return;
        }
        mContext.startService(new Intent(mContext, SubscribeMatchServier.class));
    }

    /**
     * Case-insensitive substring match over mMatchList on league title and both team names; an
     * empty text matches every match because contains("") is true. Results are collected first and
     * then copied into the caller's list, replacing its contents.
     */
    public void searchMatches(String text, List<Matches> mResultList) {
        List<Matches> list1 = new ArrayList<Matches>();
        for (int i = 0; i < DataFactory.mMatchList.size(); i++) {
            Matches matches = DataFactory.mMatchList.get(i);
            //联赛名称，球队1名称，球队2名称
            if (matches.getLeague().getLeague_title().toLowerCase().contains(text.toLowerCase()) ||
                    matches.getTeam1().getName().toLowerCase().contains(text.toLowerCase()) ||
                    matches.getTeam2().getName().toLowerCase().contains(text.toLowerCase())) {
                list1.add(matches);
            }
        }
        mResultList.clear();
        mResultList.addAll(list1);
    }

    /**
     * 体育项目，日期，时区，page，按页面请求数据
     */
    public void getMatchesList(int sports_id, String date, String timeZone, int page) {
        mainHandler.sendEmptyMessage(1020);
        new Thread(() -> {
            String json = GetDataFromHttp.getMatchesList(sports_id, date, timeZone, page);
            LogUtils.i(TAG, "json " + json);
            Gson gson = new Gson();
            try {
                MatchRootBean matchRootBean = gson.fromJson(json, MatchRootBean.class);
                //总页数，返回回去
                int total_page = matchRootBean.getData().getTotal_page();
                Message message = new Message();
                message.what = 1004;
                message.arg1 = total_page;
                mainHandler.sendMessage(message);

                // mMatchList is cleared only after the response parsed far enough to read
                // total_page, so a failed request leaves the previous list in place.
                DataFactory.mMatchList.clear();
                List<MatchInfo> resList = matchRootBean.getData().getQuery_res();
                if (resList != null) {
                    for (int i = 0; i < resList.size(); i++) {
                        League league = resList.get(i).getLeague();
                        List<Matches> data = resList.get(i).getMatches();
                        for (int j = 0; j < data.size(); j++) {
                            Matches matches = data.get(j);
                            matches.setLeague(league);
                            matches.setSport_id(sports_id);
                            DataFactory.mMatchList.add(matches);
                        }
                    }
                }
                mainHandler.sendEmptyMessage(1005);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.i(TAG, "getMatchesList e " + e);
            }
            // Sent after success or failure, while 1004 and 1005 go out only when the response
            // parsed.
            mainHandler.sendEmptyMessage(1021);
        }).start();
    }

    /**
     * 体育项目，日期，时区，逐页请求全部数据
     */
    public void getMatchesListAllpage(int sports_id, String date, String timeZone) {
        mainHandler.sendEmptyMessage(1020);
        new Thread(() -> {
            DataFactory.mMatchList.clear();
            // The loop bound starts at 1 and is replaced by each response's total_page: if page 1
            // reports 3, pages 2 and 3 are fetched next, and if a page fails to parse the last
            // known total stays.
            int total_page = 1;
            for (int pageIndex = 1; pageIndex <= total_page; pageIndex++) {
                String json = GetDataFromHttp.getMatchesList(sports_id, date, timeZone, pageIndex);
                LogUtils.i(TAG, "json " + json);
                Gson gson = new Gson();
                try {
                    MatchRootBean matchRootBean = gson.fromJson(json, MatchRootBean.class);
                    //总页数，返回回去
                    total_page = matchRootBean.getData().getTotal_page();
                    Message message = new Message();
                    // 1020 is reused here for progress and carries "pageIndex/total_page", such as
                    // "2/3", in obj.
                    message.what = 1020;
                    message.obj = pageIndex + "/" + total_page;
                    mainHandler.sendMessage(message);

                    List<MatchInfo> resList = matchRootBean.getData().getQuery_res();
                    if (resList != null) {
                        for (int i = 0; i < resList.size(); i++) {
                            League league = resList.get(i).getLeague();
                            List<Matches> data = resList.get(i).getMatches();
                            for (int j = 0; j < data.size(); j++) {
                                Matches matches = data.get(j);
                                matches.setLeague(league);
                                matches.setSport_id(sports_id);
                                DataFactory.mMatchList.add(matches);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.i(TAG, "getMatchesList e " + e);
                }
            }
            // 1005 follows the loop even when every page failed, in which case mMatchList stays
            // empty after the clear above.
            mainHandler.sendEmptyMessage(1005);
            mainHandler.sendEmptyMessage(1021);
        }).start();
    }

    /**
     * 体育项目，日期，时区，全部页面数据
     */
    public void getMatchesListAll(int sports_id, String date, String timeZone) {
        mainHandler.sendEmptyMessage(1020);
        new Thread(() -> {
            long start = System.currentTimeMillis();
            // Cleared before the request, so a failed load leaves mMatchList empty when 1005 is
            // sent below.
            DataFactory.mMatchList.clear();
            String json = GetDataFromHttp.getMatchesListAll(sports_id, date, timeZone);
            LogUtils.i(TAG, "json " + json);
            Gson gson = new Gson();
            try {
                MatchRootBean matchRootBean = gson.fromJson(json, MatchRootBean.class);
                List<MatchInfo> resList = matchRootBean.getData().getQuery_res();
                if (resList != null) {
                    for (int i = 0; i < resList.size(); i++) {
                        League league = resList.get(i).getLeague();
                        List<Matches> data = resList.get(i).getMatches();
                        for (int j = 0; j < data.size(); j++) {
                            Matches matches = data.get(j);
                            matches.setLeague(league);
                            matches.setSport_id(sports_id);
                            // Attaches TV channel data from mTvinfoList, which getTvInfoMap fills;
                            // while that list is null, matches keep the tvinfos value from the
                            // response.
                            if (DataFactory.mTvinfoList != null) {
                                for (int k = 0; k < DataFactory.mTvinfoList.size(); k++) {
                                    Tvinfos tvinfos = DataFactory.mTvinfoList.get(k);
                                    // Only the first Tvinfos entry with the same match_id is used;
                                    // the break ends the search whether or not that entry had a
                                    // channel list.
                                    if (tvinfos.getMatch_id().equals(matches.getMatch_id())) {
                                        List<Tvinfo_maped> list = tvinfos.getMaped_tvinfo();
                                        if (list != null) {
                                            String tvname = "";
                                            for (int i1 = 0; i1 < list.size(); i1++) {
                                                tvname += list.get(i1).getName() + " | ";
                                            }
                                            if (tvname.length() > 0) {
                                                // Cuts the last two characters of the " | "
                                                // separator: names A and B give "A | B | ", which
                                                // becomes "A | B " with one trailing space. An empty
                                                // channel list leaves tvname empty and still
                                                // overwrites tvinfos.
                                                tvname = tvname.substring(0, tvname.length() - 2);
                                            }
                                            LogUtils.i(TAG, "需要改变 原Tvinfos " + matches.getTvinfos());
                                            LogUtils.i(TAG, "需要改变 channlname " + tvname);
                                            matches.setTvinfos(tvname);
                                            matches.setTvinfolist(list);
                                        }
                                        break;
                                    }
                                }
                            }
                            DataFactory.mMatchList.add(matches);
                        }
                    }
                }
                //以开赛时间先后顺序排序
                MyUtils.sortKickoff(DataFactory.mMatchList);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.i(TAG, "getMatchesListAll2 " + e);
            }
            // Both messages go out after success or failure; after an exception the list keeps
            // whatever matches were added before it, unsorted.
            mainHandler.sendEmptyMessage(1005);
            mainHandler.sendEmptyMessage(1021);
            long end = System.currentTimeMillis();
            LogUtils.i(TAG, "get all data time =  " + (end - start) / 1000 + "s");
        }).start();
    }

    public void getTvInfoMap() {
        new Thread(() -> {
            try {
                String json = GetDataFromHttp.getTvinfoMap();
                LogUtils.i(TAG, "getTvInfoMap json " + json);
                List<Tvinfos> list = JSON.parseArray(json, Tvinfos.class);
                LogUtils.i(TAG, "getTvInfoMap list " + list.size());
                // Replaces the whole list reference rather than editing it; if fetching or parsing
                // fails, the previous mTvinfoList stays.
                DataFactory.mTvinfoList = list;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.i(TAG, "getTvinfoMap2 " + e);
            }
            // Runs after the TV map attempt whether or not it succeeded, always for sport id 0
            // with MyUtils's local date and time zone; getMatchesListAll then starts its own
            // thread.
            getMatchesListAll(0, MyUtils.getLocalDate(false), MyUtils.getLocalTimeZone());
        }).start();

    }

    public void initSport() {
        // The 1021 that ends this load comes from getMatchesListAll on success, or from the catch
        // block in parsingSportData.
        mainHandler.sendEmptyMessage(1020);
        new Thread(() -> {
            String sportstr = GetDataFromHttp.getSportData();
            LogUtils.i(TAG, "sportstr " + sportstr);
            parsingSportData(sportstr);
        }).start();
    }

    public void parsingSportData(String str) {
        try {
            //字符串转JsonObject，获取体育项目列表
            JSONArray array = ((JSONObject) JSON.parseObject(str).get("data")).getJSONArray("sports_list");
            DataFactory.mSportList.clear();
            // mSportList and mSportNameList are filled in step, so position i in the name array
            // belongs to mSportList.get(i).
            DataFactory.mSportNameList = new String[array.size()];
            for (int i = 0; i < array.size(); i++) {
                JSONObject object = (JSONObject) array.get(i);
                Sport sport = new Sport(object.getInteger("sport_id").intValue(), object.getString("sport_name"));
                DataFactory.mSportList.add(sport);
                DataFactory.mSportNameList[i] = object.getString("sport_name");
            }
            int index = MySpf.getSportIndex(mContext);
            // Clamps a saved index that no longer fits: a saved 5 with three sports falls back to
            // 0.
            if (index >= array.size()) {
                index = 0;
            }
            Message message = new Message();
            message.what = 1001;
            message.arg1 = index;
            mainHandler.sendMessage(message);
            // Loads matches for the selected sport on another new thread, and this thread ends
            // after the call.
            getMatchesListAll(DataFactory.mSportList.get(index).getSport_id(), MyUtils.getLocalDate(false), MyUtils.getLocalTimeZone());
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            // On success, 1021 is sent later by getMatchesListAll; here it only closes loading
            // after a JSONException or missing data.
            mainHandler.sendEmptyMessage(1021);
        }
    }

    /**
     * 整数值检测
     */
    public class IntTypeAdapter extends TypeAdapter<Integer> {
        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            out.value(value);
        }

        @Override
        public Integer read(JsonReader in) throws IOException {
            // A JSON null is consumed and read as a null Integer, so boxed fields may stay null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Reads any JSON number as a double and accepts it only without a fraction: 3 and 3.0
            // return 3, while 3.5 throws JsonParseException.
            double intDouble = in.nextDouble();
            if (intDouble % 1 != 0) {
                throw new JsonParseException("Non-integer value found while parsing integer.");
            } else {
                return (int) intDouble;
            }
        }
    }
}
