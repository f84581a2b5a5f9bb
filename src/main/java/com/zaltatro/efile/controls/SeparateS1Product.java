/*
 * All state sits in static fields, so every screen reads and writes the same live list, current
 * channels, sign-in data and adult flags without an instance. Lookups are derived from mJsonData
 * on each call: allLives flattens the categories and drops adult ones while adult content is
 * hidden, and the searches and the id, name and object lookups all go through it. Favourites and
 * history come from DB_DAO and are completed from the live list, so they only gain play addresses
 * once setmJsonData has run. The adult flags are read from preferences on first use, then changed
 * only by their setters.
 */
package com.zaltatro.efile.controls;

import android.content.Context;
import android.text.TextUtils;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Categorys;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.Stream;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The live store of the running app: the downloaded live list (categories and channels), the
 * favourites and history kept by DB_DAO, the current and EPG channel, the sign-in state (account
 * and token) and the adult switches, with the lookups the screens make on them.
 * <p>
 * Before a sign-in has set the account, getLoginSuccessInfo answers one built from the setting
 * "aaa_account_url" (the server addresses, ";"-separated, the form a sign-in saves them in), for
 * account, live and picture requests alike.
 */
public class SeparateS1Product {
    /**
     * Preference key read through getStringSec by getServerUrls.
     */
    public static final String PREF_SERVER_URLS = "aaa_account_url";

    /**
     * Null until setmJsonData; while null, every lookup below answers empty or null.
     */
    private static JsonLiveAll mJsonData;
    private static AccountSuccessInfo loginSuccessInfo;
    private static String token;
    private static Live currLive;
    private static Live curEpgLive;
    /**
     * Boxed so that null means not yet read; the getter fills it from preferences once.
     */
    private static Boolean isShowAdult;
    private static Boolean isShowAdultPwdVerify;

    // ---------------- sign-in ----------------

    public static AccountSuccessInfo getLoginSuccessInfo() {
        // Stored sign-in info is returned as is; the fallback below is rebuilt on every call and
        // never stored.
        if (loginSuccessInfo != null) {
            return loginSuccessInfo;
        }
        AccountSuccessInfo info = new AccountSuccessInfo();
        // One address array serves as account, live and picture addresses alike.
        String[] urls = getServerUrls();
        info.setUrl_account(urls);
        info.setUrl_live(urls);
        info.setUrl_picture(urls);
        return info;
    }

    public static void setLoginSuccessInfo(AccountSuccessInfo info) {
        loginSuccessInfo = info;
    }

    private static String[] getServerUrls() {
        Context context = MyApplication.context();
        // Without an application context there are no preferences to read, so there are no server
        // addresses.
        if (context == null) {
            return new String[0];
        }
        List<String> list = new ArrayList<>();
        // Each part is trimmed and blank parts are skipped: "x; ;y" splits into "x", " ", "y" and
        // gives [x, y].
        for (String s : MySharedPreferences.getStringSec(context, PREF_SERVER_URLS, "").split(";")) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        return list.toArray(new String[0]);
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String value) {
        token = value;
    }

    // ---------------- live list ----------------

    public static JsonLiveAll getmJsonData() {
        return mJsonData;
    }

    public static void setmJsonData(JsonLiveAll data) {
        mJsonData = data;
    }

    public static Live getCurrLive() {
        return currLive;
    }

    public static void setCurrLive(Live live) {
        currLive = live;
    }

    public static Live getCurEpgLive() {
        return curEpgLive;
    }

    public static void setCurEpgLive(Live live) {
        curEpgLive = live;
    }

    /**
     * The server's categories in their order; adult ones (level 18 or more) only while adult
     * content is shown.
     */
    public static List<Category> getAllLiveCategoryList() {
        List<Category> list = new ArrayList<>();
        if (mJsonData == null || mJsonData.getList() == null) {
            return list;
        }
        // The index counts only the categories kept, so hidden ones shift the rest: levels 0, 18,
        // 0 with adult hidden give indices 0 and 1.
        int index = 0;
        for (Categorys c : mJsonData.getList()) {
            if (c.getLevel() >= 18 && !getIsShowAdult()) {
                continue;
            }
            Category category = new Category(c.getId(), c.getTitle());
            category.setLevel(c.getLevel());
            category.setIndexCategory(index++);
            list.add(category);
        }
        return list;
    }

    /**
     * The favourites category first, then getAllLiveCategoryList.
     */
    public static List<Category> getAllLiveCategoryListHasFav(Context context) {
        List<Category> list = new ArrayList<>();
        // The favourites entry is listed first even when there are no favourites.
        Category fav = new Category(Category.INDEX_CATEGORY_FAV, context.getString(R.string.core_category_favourites));
        list.add(fav);
        list.addAll(getAllLiveCategoryList());
        return list;
    }

    public static Category getLiveCategoryByID(int id) {
        Context context = MyApplication.context();
        // Favourites and history are not in the downloaded list, so they are built here with a
        // localised title, or with a null title when there is no context.
        if (id == Category.INDEX_CATEGORY_FAV || id == Category.INDEX_CATEGORY_HIS) {
            Category category = new Category(id, context == null ? null : context.getString(
                    id == Category.INDEX_CATEGORY_FAV ? R.string.core_category_favourites : R.string.core_category_history));
            return category;
        }
        // Searching the filtered list means an adult category id gives null while adult content is
        // hidden.
        for (Category c : getAllLiveCategoryList()) {
            if (c.getId() == id) {
                return c;
            }
        }
        return null;
    }

    /**
     * The channels of a category (favourites and history for their negative ids); empty when the
     * category is unknown.
     */
    public static List<Live> getLiveListByCategory(int categoryId) {
        if (categoryId == Category.INDEX_CATEGORY_FAV) {
            return getFavList();
        }
        if (categoryId == Category.INDEX_CATEGORY_HIS) {
            return getHisList();
        }
        // Unlike the other lookups this ignores the adult switch; the copy lets callers change the
        // list without touching the store.
        if (mJsonData != null && mJsonData.getList() != null) {
            for (Categorys c : mJsonData.getList()) {
                if (c.getId() == categoryId && c.getList() != null) {
                    return new ArrayList<>(c.getList());
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * Rebuilt on every call, so each lookup that uses it walks all channels.
     */
    private static List<Live> allLives() {
        List<Live> all = new ArrayList<>();
        if (mJsonData == null || mJsonData.getList() == null) {
            return all;
        }
        for (Categorys c : mJsonData.getList()) {
            if (c.getList() == null || (c.getLevel() >= 18 && !getIsShowAdult())) {
                continue;
            }
            for (Live l : c.getList()) {
                // Even inside a shown category, a channel marked adult is dropped while adult
                // content is hidden.
                if (!l.isAdult() || getIsShowAdult()) {
                    all.add(l);
                }
            }
        }
        return all;
    }

    public static Live getFirstLive() {
        List<Live> all = allLives();
        return all.isEmpty() ? null : all.get(0);
    }

    public static Live getLiveByLiveId(String id) {
        if (id == null) {
            return null;
        }
        for (Live l : allLives()) {
            if (id.equals(l.getId())) {
                return l;
            }
        }
        return null;
    }

    /**
     * The channel with this shown name, ignoring case (voice control says names).
     */
    public static Live getLiveByName(String name) {
        if (name == null) {
            return null;
        }
        for (Live l : allLives()) {
            // Only the argument is trimmed; a title stored with surrounding spaces never matches.
            if (name.trim().equalsIgnoreCase(l.getTitle())) {
                return l;
            }
        }
        return null;
    }

    /**
     * The store's own channel object for a copy (from the history, favourites or a parcel).
     */
    public static Live getLiveByLive(Live live) {
        if (live == null) {
            return null;
        }
        for (Live l : allLives()) {
            // Matching is by Live.equals, so what counts as the same channel is decided by Live.
            if (l.equals(live)) {
                return l;
            }
        }
        return null;
    }

    public static String getPlayUrlById(String id) {
        Live live = getLiveByLiveId(id);
        if (live == null) {
            return null;
        }
        // The channel's own play address wins; otherwise the first stream's address is used, and
        // null when there is neither.
        if (!TextUtils.isEmpty(live.getUrlPlay())) {
            return live.getUrlPlay();
        }
        List<Stream> streams = live.getStream();
        return streams == null || streams.isEmpty() ? null : streams.get(0).getUrl();
    }

    public static String getPlayIconById(String id) {
        Live live = getLiveByLiveId(id);
        return live == null ? null : live.getIcon();
    }

    /**
     * Channels whose shown name contains the text, ignoring case; "" gives them all.
     */
    public static List<Live> searchLiveList(String text) {
        List<Live> result = new ArrayList<>();
        // Locale.ROOT keeps the match independent of the device language, whose case rules can
        // differ (Turkish dotted i).
        String key = text == null ? "" : text.toLowerCase(Locale.ROOT);
        for (Live l : allLives()) {
            if (l.getTitle() != null && l.getTitle().toLowerCase(Locale.ROOT).contains(key)) {
                result.add(l);
            }
        }
        return result;
    }

    /**
     * As searchLiveList, also ignoring accents ("sao" finds "São").
     */
    public static List<Live> searchLiveListVague(String text) {
        List<Live> result = new ArrayList<>();
        String key = plain(text == null ? "" : text);
        for (Live l : allLives()) {
            if (l.getTitle() != null && plain(l.getTitle()).contains(key)) {
                result.add(l);
            }
        }
        return result;
    }

    private static String plain(String s) {
        // NFD splits "ã" into "a" plus a combining tilde, \p{M} removes such marks, and the result
        // is lowercased: "São" becomes "sao".
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    // ---------------- favourites and history ----------------

    /**
     * The favourites kept by DB_DAO, newest first, completed with the store's play addresses and lock.
     */
    public static List<Live> getFavList() {
        Context context = MyApplication.context();
        List<Live> list = DB_DAO.getInstance(context).getFavList();
        for (Live l : list) {
            // Each stored copy is updated in place, so play address, streams, adult, EPG and lock
            // flags follow the latest download; entries whose channel is gone keep their stored
            // values.
            fillFromStore(l);
        }
        return list;
    }

    /**
     * The history kept by DB_DAO, last watched first, completed with the store's play addresses and lock.
     */
    public static List<Live> getHisList() {
        Context context = MyApplication.context();
        List<Live> list = DB_DAO.getInstance(context).getHisList();
        for (Live l : list) {
            fillFromStore(l);
        }
        return list;
    }

    public static Live getLastHisLive() {
        List<Live> list = getHisList();
        // getHisList puts the last watched channel first, so the head of the list is the most
        // recent one.
        return list.isEmpty() ? null : list.get(0);
    }

    public static Live getLiveByLiveIdForFav(String id) {
        if (id == null) {
            return null;
        }
        // Searches the favourites rather than the live list, so a favourite is found even when its
        // channel is hidden or gone.
        for (Live l : getFavList()) {
            if (id.equals(l.getId())) {
                return l;
            }
        }
        return null;
    }

    private static void fillFromStore(Live l) {
        // The match goes through allLives, so while adult content is hidden an adult channel's
        // copy is left as stored.
        Live s = getLiveByLiveId(l.getId());
        if (s != null) {
            l.setAlias(s.getAlias());
            l.setUrlPlay(s.getUrlPlay());
            l.setStream(s.getStream());
            l.setAdult(s.isAdult());
            l.setEpg(s.isEpg());
            l.setIsLocked(s.getIsLocked());
        }
    }

    // ---------------- adult switches ----------------

    public static boolean getIsShowAdult() {
        if (isShowAdult == null) {
            Context context = MyApplication.context();
            // With no context, or no stored value, adult content counts as shown.
            isShowAdult = context == null || MySharedPreferences.getBooleanValue(context, "showadult", true);
        }
        return isShowAdult;
    }

    public static void setIsShowAdult(boolean show) {
        // Only the in-memory value changes; this does not write the preference.
        isShowAdult = show;
    }

    public static boolean getIsShowAdultPwdVerify() {
        if (isShowAdultPwdVerify == null) {
            Context context = MyApplication.context();
            // With no context, or no stored value, the password check counts as on.
            isShowAdultPwdVerify = context == null || MySharedPreferences.getBooleanValue(context, "showadultpwdverify", true);
        }
        return isShowAdultPwdVerify;
    }

    public static void setIsShowAdultPwdVerify(boolean verify) {
        isShowAdultPwdVerify = verify;
    }

    // ---------------- EPG ----------------

    /**
     * The entry on air now (start &lt;= now &lt; stop, seconds); null when none is.
     */
    public static EpgData getCurrEpgDataByList(List<EpgData> list) {
        int index = currIndex(list);
        return index < 0 ? null : list.get(index);
    }

    /**
     * The entry after the one on air, or, with none on air, the first one still to come.
     */
    public static EpgData getNextEpgDataByList(List<EpgData> list) {
        if (list == null) {
            return null;
        }
        int index = currIndex(list);
        // The next entry is taken by list position, so the list must be in time order. With
        // entries 0–3600 and 3600–7200 and now at 1800, index 0 is on air and the second entry is
        // returned; when nothing is on air and nothing starts later, the result is null.
        if (index >= 0) {
            return index + 1 < list.size() ? list.get(index + 1) : null;
        }
        // EPG times are in seconds, hence the division of the millisecond clock.
        long now = System.currentTimeMillis() / 1000;
        for (EpgData e : list) {
            if (e.getStart() > now) {
                return e;
            }
        }
        return null;
    }

    private static int currIndex(List<EpgData> list) {
        if (list == null) {
            return -1;
        }
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < list.size(); i++) {
            EpgData e = list.get(i);
            // Start is inclusive and stop exclusive, so at a boundary the later entry counts as on
            // air; with overlapping entries the first match wins.
            if (e.getStart() <= now && now < e.getStop()) {
                return i;
            }
        }
        return -1;
    }
}
