/*
 * Process-wide static store for the app's content data: encrypted service URLs, category, channel,
 * genre and recommendation lists, and adult-content flags. Other code fills it;
 * HttpPostGetPremiunUrl, for example, overwrites the URL fields with values from the downloaded
 * config. Most getters return the stored list itself, so callers share and can change it. The
 * series, movie and kids category getters instead return a copy with adult entries removed when
 * isShowAdult is false. clearAllData empties many of the stored lists in place rather than
 * replacing them.
 */
package com.zaltatro.efile.utils;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.data.recomend.RecCate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JoinTvProduct {

    public static final String INTENT_KEY_PREMIUM = "INTENT_KEY_PREMIUM";
    public static final String PREMIUM_VOD_RECENT_TYPE = "premiumVodRecent";
    public static final String PREMIUM_SERIES_RECENT_TYPE = "premiumSerialsRecent";
    public static final String PREMIUM_ANIMES_RECENT_TYPE = "premiumAnimesRecent";
    public static final String PREMIUM_KIDS_RECOMMENDS_TYPE = "premiumKidsRecommends";
    public static final String PREMIUM_VOD_RECOMMENDS_TYPE = "premiumVodRecommends";
    public static final String PREMIUM_SERIES_RECOMMENDS_TYPE = "premiumSerialsRecommends";
    public static final String PREMIUM_VOD_TYPE = "premiumVod";
    public static final String PREMIUM_KIDS_TYPE = "premiumKids";
    public static final String PREMIUM_SERIES_TYPE = "premiumSerials";
    public static final String PREMIUM_ALL_TYPE = "premiumAlls";

    /**
     * Public flags that start false; other code sets them directly.
     */
    public static boolean isUnlockedAduLive = false;
    public static boolean isUnlockedAduMove = false;
    public static boolean isUnlockedAduSeries = false;

    /**
     * Starts true, so the category getters return every entry until setIsShowAdult(false) is
     * called.
     */
    private static boolean isShowAdult = true;

    /**
     * Returns the stored text as is, in the CryptUtil AES form that HttpPostGetPremiunUrl writes;
     * it is not decrypted here.
     */
    public static String getUrl9() {
        return url9;
    }

    public static void setUrl9(String url9) {
        JoinTvProduct.url9 = url9;
    }

    public static String getUrl11() {
        return url11;
    }

    public static void setUrl11(String url11) {
        JoinTvProduct.url11 = url11;
    }

    public static String getUrl6() {
        return url6;
    }

    public static void setUrl6(String url6) {
        JoinTvProduct.url6 = url6;
    }

    public static String getUrl66() {
        return url66;
    }

    public static void setUrl66(String url66) {
        JoinTvProduct.url66 = url66;
    }

    /**
     * Encrypted defaults used until a downloaded config replaces them through the matching
     * setters.
     */
    public static String url9 = "FEOA0sFqtRKnUxbv0v2WpWx195BKsVHhJUlDTBcTuRde/rtqdv/g8p7YZj+MTTSZxKKxrcTGVOPYJRiMDgV5WDI6E3BI073POkfYGToFNxaRNlRUyynzI9wJ1xjvRuKUYHqHxCaCYJdvuBvLQpPqOQ==";
    public static String url11 = "FEOA0sFqtRKnUxbv0v2WpeMPTs3xvzKmOnbgMnjKFW7MS+yChzALy2yPF6e4fCc+cLDPm4UHpUQQewxVkCjyrd6qwU8ieoXI57CZWAMS7Wg=";
    public static String url6 = "AlJc/7QfA5YWNNbmNYf6d9580z0alQqfJvebMhQrgcYtbAQ8PTizBCekkZVwXsih";
    public static String url66 = "AlJc/7QfA5YWNNbmNYf6d5OAtvahjOfy1YzM+Xf0lv+UXJsIZy/LaAd9fsWbQ/0i";


    /**
     * Array of length one, so index 0 is its only slot; it starts null.
     */
    public static String[] dUrl = new String[1];

    /**
     * Recommendation lists start as empty, non-null ArrayLists.
     */
    private static List<RecCate> movieRecommendCateList = new ArrayList<>();
    private static List<RecCate> kidsRecommendCateList = new ArrayList<>();
    private static List<RecCate> seriesRecommendCateList = new ArrayList<>();
    private static List<RecCate> animesRecommendCateList = new ArrayList<>();
    private static List<Map<String, String>> mAnimesRecommendList = new ArrayList<>();
    private static List<Map<String, String>> mAnimesRecommendBannerList = new ArrayList<>();
    private static List<Map<String, String>> mMovieRecommendList = new ArrayList<>();
    private static List<Map<String, String>> mMovieRecommendBannerList = new ArrayList<>();
    private static List<Map<String, String>> mSeriesRecommendBannerList = new ArrayList<>();
    private static List<Map<String, String>> mKidsRecommendBannerList = new ArrayList<>();
    private static List<Map<String, String>> mKidsRecommendList = new ArrayList<>();
    private static List<Map<String, String>> mSeriesRecommendList = new ArrayList<>();

    //series info
    public static String seriesinfo = "get_series_info&series_id=";
    /**
     * seriesinfo ends with "=" so a series id is appended to it to complete it.
     */
    public static String seriescate = "get_series_categories";
    public static String seriesstreams = "get_series";

    //vod info
    public static String vodinfo = "get_vod_info&vod_id=";

    /**
     * HttpPostGetPremiunUrl decrypts this value with CryptUtil to obtain the address of the
     * premium config document.
     */
    public static String updatePremiumUrl = "AlJc/7QfA5YWNNbmNYf6d2OWR5Nqz9FBdddXhpX8SAyoG70w6r1v7EuXTHmlG0iU50FvOPs3XuEtZsVwses3Iw==";
    /**
     * Defaults replaced when the config carries recommended_vod_url, recommended_series_url,
     * recommended_kids_url or recommended_animes_url.
     */
    public static String url_movie_rec = "8ZN3Uv7T9z+Q4he24CdwFbsZXmX+Dsf76ey1lYX5691wtZcHymWCsZxscN9zHw28nrDqWoxxKA5l4gYAcDi7nA==";
    public static String url_series_rec = "8ZN3Uv7T9z+Q4he24CdwFbsZXmX+Dsf76ey1lYX56932erb1Zjv7nrp+X2EaRIGhfkz5T+ttP8I3RkJmqGCkzQ==";
    public static String url_kids_rec = "8ZN3Uv7T9z+Q4he24CdwFbsZXmX+Dsf76ey1lYX5692aV6/2Ky37ttvfKuC2r2niuEL783Hkjunzql9NFgOkDQ==";
    public static String url_animes_rec = "8ZN3Uv7T9z+Q4he24CdwFbsZXmX+Dsf76ey1lYX56900IxuNe9AAoqw4qrd3QDauGqaRMV4xOk8x6RHhpsLugg==";

    /**
     * Returns the live list, so changes by the caller affect every other reader.
     */
    public static List<RecCate> getMovieRecommendCateList() {
        return movieRecommendCateList;
    }

    /**
     * Stores the caller's list itself; a later clearAllData calls clear() on it and so empties the
     * caller's list too.
     */
    public static void setMovieRecommendCateList(List<RecCate> movieRecommendCateList) {
        JoinTvProduct.movieRecommendCateList = movieRecommendCateList;
    }

    public static List<RecCate> getKidsRecommendCateList() {
        return kidsRecommendCateList;
    }

    public static void setKidsRecommendCateList(List<RecCate> kidsRecommendCateList) {
        JoinTvProduct.kidsRecommendCateList = kidsRecommendCateList;
    }

    public static List<RecCate> getSeriesRecommendCateList() {
        return seriesRecommendCateList;
    }

    public static void setSeriesRecommendCateList(List<RecCate> seriesRecommendCateList) {
        JoinTvProduct.seriesRecommendCateList = seriesRecommendCateList;
    }

    public static List<RecCate> getAnimesRecommendCateList() {
        return animesRecommendCateList;
    }

    public static void setAnimesRecommendCateList(List<RecCate> animesRecommendCateList) {
        JoinTvProduct.animesRecommendCateList = animesRecommendCateList;
    }

    public static List<Map<String, String>> getMovieRecommendList() {
        return mMovieRecommendList;
    }

    public static void setMovieRecommendList(List<Map<String, String>> mMovieRecommendList) {
        JoinTvProduct.mMovieRecommendList = mMovieRecommendList;
    }

    public static List<Map<String, String>> getKidsRecommendBannerList() {
        return mKidsRecommendBannerList;
    }

    public static void setKidsRecommendBannerList(List<Map<String, String>> mKidsRecommendBannerList) {
        JoinTvProduct.mKidsRecommendBannerList = mKidsRecommendBannerList;
    }

    public static List<Map<String, String>> getKidsRecommendList() {
        return mKidsRecommendList;
    }

    public static void setKidsRecommendList(List<Map<String, String>> mKidsRecommendList) {
        JoinTvProduct.mKidsRecommendList = mKidsRecommendList;
    }

    public static List<Map<String, String>> getSeriesRecommendList() {
        return mSeriesRecommendList;
    }

    public static void setSeriesRecommendList(List<Map<String, String>> mSeriesRecommendList) {
        JoinTvProduct.mSeriesRecommendList = mSeriesRecommendList;
    }

    public static List<Map<String, String>> getAnimesRecommendList() {
        return mAnimesRecommendList;
    }

    public static void setAnimesRecommendList(List<Map<String, String>> mAnimesRecommendList) {
        JoinTvProduct.mAnimesRecommendList = mAnimesRecommendList;
    }

    public static List<Map<String, String>> getMovieRecommendBannerList() {
        return mMovieRecommendBannerList;
    }

    public static void setMovieRecommendBannerList(List<Map<String, String>> mMovieRecommendBannerList) {
        JoinTvProduct.mMovieRecommendBannerList = mMovieRecommendBannerList;
    }

    public static List<Map<String, String>> getSeriesRecommendBannerList() {
        return mSeriesRecommendBannerList;
    }

    public static void setSeriesRecommendBannerList(List<Map<String, String>> mSeriesRecommendBannerList) {
        JoinTvProduct.mSeriesRecommendBannerList = mSeriesRecommendBannerList;
    }

    public static List<Map<String, String>> getAnimesRecommendBannerList() {
        return mAnimesRecommendBannerList;
    }

    public static void setAnimesRecommendBannerList(List<Map<String, String>> mAnimesRecommendBannerList) {
        JoinTvProduct.mAnimesRecommendBannerList = mAnimesRecommendBannerList;
    }

    public static String getUrl_movie_rec() {
        return url_movie_rec;
    }

    public static void setUrl_movie_rec(String url_movie_rec) {
        JoinTvProduct.url_movie_rec = url_movie_rec;
    }

    public static String getUrl_series_rec() {
        return url_series_rec;
    }

    public static void setUrl_series_rec(String url_series_rec) {
        JoinTvProduct.url_series_rec = url_series_rec;
    }

    public static String getUrl_kids_rec() {
        return url_kids_rec;
    }

    public static void setUrl_kids_rec(String url_kids_rec) {
        JoinTvProduct.url_kids_rec = url_kids_rec;
    }

    public static String getUrl_animes_rec() {
        return url_animes_rec;
    }

    public static void setUrl_animes_rec(String url_animes_rec) {
        JoinTvProduct.url_animes_rec = url_animes_rec;
    }

    /**
     * Returns a new list copy; when adult content is hidden it removes every entry whose name
     * contains "adultos" in any case, anywhere in the name. Entries without a name are kept.
     */
    public static List<Map<String, String>> getSeriesCategoryList() {
        List<Map<String, String>> cateList = new ArrayList<>();
        cateList.addAll(seriesCategoryList);
        if (!isShowAdult && cateList.size() > 0) {
            for (int i = 0; i < cateList.size(); i++){
                String name = cateList.get(i).get("name");
                if (name != null && name.toLowerCase().contains("adultos")) {
                    // Stepping i back after a removal makes the loop re-check the entry that
                    // shifted into slot i. For example, with [Drama, Adultos A, Adultos B],
                    // removing index 1 moves "Adultos B" to index 1, which the next pass then
                    // checks.
                    cateList.remove(cateList.get(i));
                    i--;
                }
            }
        }
        return cateList;

    }

    public static void setSeriesCategoryList(List<Map<String, String>> seriesCategoryList) {
        JoinTvProduct.seriesCategoryList = seriesCategoryList;
    }

    public static List<Map<String, String>> getSeriesChannelList() {
        return seriesChannelList;
    }

    public static void setSeriesChannelList(List<Map<String, String>> channelList) {
        JoinTvProduct.seriesChannelList = channelList;
    }

    public static List<Map<String, String>> getSeriesChannelListAdult() {
        return seriesChannelListAdult;
    }

    public static void setSeriesChannelListAdult(List<Map<String, String>> channelListAdult) {
        JoinTvProduct.seriesChannelListAdult = channelListAdult;
    }

    /**
     * Copy with a narrower filter than the series getter: only the last entry is checked, and only
     * for the exact, case-sensitive name "Adultos". For example, [Acción, Adultos] becomes
     * [Acción], while [Adultos, Drama] is returned unchanged.
     */
    public static List<Map<String, String>> getMovieCategoryList() {
        List<Map<String, String>> cateList = new ArrayList<>();
        cateList.addAll(movieCategoryList);
        if (!isShowAdult && cateList.size() > 0) {
            if ("Adultos".equals(cateList.get(cateList.size() - 1).get("name"))) {
                cateList.remove(cateList.get(cateList.size() -1));
            }
        }
        return cateList;
    }

    public static void setMovieCategoryList(List<Map<String, String>> movieCategoryList) {
        JoinTvProduct.movieCategoryList = movieCategoryList;
    }

    public static List<Map<String, String>> getMovieChannelList() {
        return movieChannelList;
    }

    public static void setMovieChannelList(List<Map<String, String>> movieChannelList2) {
        JoinTvProduct.movieChannelList = movieChannelList2;
    }

    public static List<Map<String, String>> getMovieChannelListAdult() {
        return movieChannelListAdult;
    }

    public static void setMovieChannelListAdult(List<Map<String, String>> movieChannelListAdult2) {
        JoinTvProduct.movieChannelListAdult = movieChannelListAdult2;
    }

    /**
     * Same last-entry, exact-name "Adultos" filter as getMovieCategoryList, applied to the kids
     * categories.
     */
    public static List<Map<String, String>> getKidsCategoryList() {
        List<Map<String, String>> cateList = new ArrayList<>();
        cateList.addAll(kidsCategoryList);
        if (!isShowAdult && cateList.size() > 0) {
            if ("Adultos".equals(cateList.get(cateList.size() - 1).get("name"))) {
                cateList.remove(cateList.get(cateList.size() -1));
            }
        }
        return cateList;
    }

    public static void setKidsCategoryList(List<Map<String, String>> kidsCategoryList) {
        JoinTvProduct.kidsCategoryList = kidsCategoryList;
    }

    public static List<Map<String, String>> getKidsChannelList() {
        return kidsChannelList;
    }

    public static void setKidsChannelList(List<Map<String, String>> kidsChannelList1) {
        JoinTvProduct.kidsChannelList = kidsChannelList1;
    }

    public static boolean getIsShowAdult() {
        return isShowAdult;
    }

    /**
     * Affects only later calls to the category getters; copies already returned keep their
     * contents.
     */
    public static void setIsShowAdult(boolean showAdult) {
        isShowAdult = showAdult;
    }

    public static String getUpdatePremiumUrl() {
        return updatePremiumUrl;
    }

    public static void setUpdatePremiumUrl(String updatePremiumUrl) {
        JoinTvProduct.updatePremiumUrl = updatePremiumUrl;
    }

    /**
     * Backing lists start empty and stay non-null unless a setter passes null.
     */
    private static List<Map<String, String>> seriesCategoryList = new ArrayList<>();
    private static List<Map<String, String>> seriesChannelList = new ArrayList<>();
    private static List<Map<String, String>> seriesChannelListAdult = new ArrayList<>();

    private static List<Map<String, String>> movieCategoryList = new ArrayList<>();
    private static List<Map<String, String>> movieChannelList = new ArrayList<>();
    private static List<Map<String, String>> movieChannelListAdult = new ArrayList<>();

    private static List<Map<String, String>> kidsCategoryList = new ArrayList<>();
    private static List<Map<String, String>> kidsChannelList = new ArrayList<>();

    /**
     * Exposed through getCurChannelList and setCurChannelList and emptied by clearAllData.
     */
    private static List<Map<String, String>> curChannelList= new ArrayList<>();

    /**
     * Genre lists follow the same live-reference rule as the other list getters.
     */
    private static List<String> genreMovieList = new ArrayList<>();
    private static List<String> genreSeriesList = new ArrayList<>();
    private static List<String> genreKidsList = new ArrayList<>();

    public static List<String> getGenreMovieList() {
        return genreMovieList;
    }

    public static void setGenreMovieList(List<String> genreMovie) {
        JoinTvProduct.genreMovieList = genreMovie;
    }

    public static List<String> getGenreSeriesList() {
        return genreSeriesList;
    }

    public static void setGenreSeriesList(List<String> genreSeries) {
        JoinTvProduct.genreSeriesList = genreSeries;
    }

    public static List<String> getGenreKidsList() {
        return genreKidsList;
    }

    public static void setGenreKidsList(List<String> genreKids) {
        JoinTvProduct.genreKidsList = genreKids;
    }

    /**
     * Clears lists in place, so references previously returned by the plain getters also become
     * empty; copies from the category getters are unaffected. The animes lists, the banner lists,
     * animesRecommendCateList, the URL strings, isShowAdult and the unlock flags are left as they
     * are. A list a setter replaced with null makes clear() throw NullPointerException.
     */
    public static void clearAllData() {

        mMovieRecommendList.clear();
        mSeriesRecommendList.clear();
        mKidsRecommendList.clear();
        movieRecommendCateList.clear();
        seriesRecommendCateList.clear();
        kidsRecommendCateList.clear();

        seriesCategoryList.clear();
        seriesChannelList.clear();
        seriesChannelListAdult.clear();
        movieCategoryList.clear();
        movieChannelList.clear();
        movieChannelListAdult.clear();

        kidsCategoryList.clear();
        kidsChannelList.clear();

        genreMovieList.clear();
        genreSeriesList.clear();
        genreKidsList.clear();

        // mLedChannelValue is reset to null here.
        mLedChannelValue = null;
        curChannelList.clear();

    }

    public static void send_led_msg (String msg) {
    }
    public static void set_led_channel(int type) {
    }

    /**
     * Returns the first map whose trimmed name equals chName trimmed, ignoring case, or null when
     * there is no match. Null maps and maps without a name are skipped. chName must be non-null
     * because trim is called on it. seriesChannelList is searched only when movieChannelList is
     * null.
     */
    public static Map<String,String> getVodByName(String chName) {
        if (movieChannelList!= null) {
            for (Map<String, String> map : movieChannelList) {
                // StringUtils comes from the blankj utilcode library; the name is trimmed before
                // comparing.
                if (map != null && map.get("name") != null && StringUtils.equalsIgnoreCase(map.get("name").trim(), chName.trim())) {
                    return map;
                }
            }
        } else if (seriesChannelList != null) {
            for (Map<String, String> map : seriesChannelList) {
                if (map != null && map.get("name") != null && StringUtils.equalsIgnoreCase(map.get("name").trim(), chName.trim())) {
                    return map;
                }
            }
        }

        return null;
    }

    /**
     * Public; cleared to null by clearAllData.
     */
    public static String mLedChannelValue = null;
    public static List<Map<String, String>> getCurChannelList() {
        return curChannelList;
    }

    public static void setCurChannelList(List<Map<String, String>> curChannelList) {
        JoinTvProduct.curChannelList = curChannelList;
    }
}
