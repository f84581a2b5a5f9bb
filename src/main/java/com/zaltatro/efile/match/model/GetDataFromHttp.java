/*
 * Each public method names a path and its query pairs and passes them to get. get prefixes the
 * stored server address, adds the pairs as query parameters and runs one synchronous call on a
 * shared OkHttp client. The body comes back as text whatever the HTTP status, so callers must read
 * the JSON code themselves. A missing or unparsable address and any I/O failure both give null.
 */
package com.zaltatro.efile.match.model;

import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.match.utils.MyUtils;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The sport data server's requests. Each one blocks (call it off the main thread) and returns the
 * answer's JSON text, or null when the server cannot be reached. The server's address is the
 * setting KEY_SPORT_SERVER_URL.
 */
public class GetDataFromHttp {
    private static final String TAG = "GetDataFromHttp";
    /** The setting that holds the sport data server's address, e.g. "http://127.0.0.1:8080". */
    public static final String KEY_SPORT_SERVER_URL = "sport_server_url";
    /**
     * A single client for every request, so its connection pool is reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /** One match: {"code": 0, or 40044 when the server no longer lists it, "data": the match}. */
    public static String getMatchInfo(int sportId, String matchId) {
        return get("/sport/match", "sport_id", String.valueOf(sportId), "match_id", matchId,
                "tz", MyUtils.getLocalTimeZone());
    }

    /** One page (from 1) of the matches of a sport on a date ("yyyyMMdd") in a time zone. */
    public static String getMatchesList(int sportId, String date, String timeZone, int page) {
        return get("/sport/matches", "sport_id", String.valueOf(sportId), "date", date, "tz", timeZone,
                "page", String.valueOf(page));
    }

    /** All the matches of a sport on a date in a time zone, as one page. */
    public static String getMatchesListAll(int sportId, String date, String timeZone) {
        return get("/sport/matches", "sport_id", String.valueOf(sportId), "date", date, "tz", timeZone);
    }

    /** The TV-channel map, a JSON array of Tvinfos. */
    public static String getTvinfoMap() {
        return get("/sport/tvmap");
    }

    /** The sports: {"code", "data": {"sports_list": [{"sport_id", "sport_name"}]}}. */
    public static String getSportData() {
        return get("/sport/sports");
    }

    private static String get(String path, String... query) {
        String base = MySharedPreferences.getString(MyApplication.context(), KEY_SPORT_SERVER_URL, "");
        // An empty setting leaves only a path such as "/sport/tvmap", which HttpUrl.parse rejects,
        // so null is returned before any request is made.
        HttpUrl url = HttpUrl.parse(base + path);
        if (url == null) {
            LogUtils.e(TAG, "no sport server address: " + base);
            return null;
        }
        HttpUrl.Builder builder = url.newBuilder();
        // Reads the varargs as name, value pairs; a last name without a value is skipped, so
        // ("a","1","b") adds only a=1.
        for (int i = 0; i + 1 < query.length; i += 2) {
            // addQueryParameter percent-encodes both the name and the value.
            builder.addQueryParameter(query[i], query[i + 1]);
        }
        // execute blocks the calling thread; try-with-resources closes the response, which returns
        // the connection to the pool.
        try (Response response = client.newCall(new Request.Builder().url(builder.build()).build()).execute()) {
            // A 404 or 500 also returns its body text; only an IOException, here or in execute,
            // becomes null.
            return response.body().string();
        } catch (IOException e) {
            LogUtils.e(TAG, path + " " + e);
            return null;
        }
    }
}
