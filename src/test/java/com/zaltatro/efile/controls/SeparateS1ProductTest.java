/*
 * Tests the static channel store SeparateS1Product over channels.json parsed into a JsonLiveAll.
 * setUp installs the data with adult content shown. tearDown clears the data and the login info
 * and turns the adult switch back on, because these are static fields that other tests see.
 */
package com.zaltatro.efile.controls;

import com.google.gson.Gson;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.JsonLiveAll;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class SeparateS1ProductTest {

    @Before
    public void setUp() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/iptv-data/channels.json")), StandardCharsets.UTF_8);
        SeparateS1Product.setmJsonData(new Gson().fromJson(json, JsonLiveAll.class));
        SeparateS1Product.setIsShowAdult(true);
    }

    @After
    public void tearDown() {
        SeparateS1Product.setmJsonData(null);
        SeparateS1Product.setLoginSuccessInfo(null);
        SeparateS1Product.setIsShowAdult(true);
    }

    @Test
    public void lookupsByNameIdAndText() {
        // The name lookup finds the channel from a lower-case name.
        Live news = SeparateS1Product.getLiveByName("loopback news hd");
        assertEquals("101", news.getId());
        // The id lookup returns the same instance as the name lookup, not an equal copy.
        assertSame(news, SeparateS1Product.getLiveByLiveId("101"));
        // The play URL comes back as the JSON holds it, with "{base}" unreplaced.
        assertEquals("{base}/stream/101.m3u8", SeparateS1Product.getPlayUrlById("101"));
        // The vague search finds channel 102 for "citta" where the plain search finds nothing. An
        // empty query returns all four channels while adult content is shown.
        assertEquals("102", SeparateS1Product.searchLiveListVague("citta").get(0).getId());
        assertEquals(0, SeparateS1Product.searchLiveList("citta").size());
        assertEquals(4, SeparateS1Product.searchLiveList("").size());
        Live copy = new Live();
        copy.setId("201");
        copy.setTitle("Stadium One");
        // A separate Live with the id and title of channel 201 resolves to the stored instance.
        assertSame(SeparateS1Product.getLiveByLiveId("201"), SeparateS1Product.getLiveByLive(copy));
    }

    @Test
    public void adultCategoryAndChannelsHideWithTheSwitch() {
        SeparateS1Product.setIsShowAdult(false);
        // With adult content hidden, the favourites category comes first among three. Channel 901
        // and category 9 can no longer be reached by id.
        List<Category> categories = SeparateS1Product.getAllLiveCategoryListHasFav(MyApplication.context());
        assertEquals(Category.INDEX_CATEGORY_FAV, categories.get(0).getId());
        assertEquals(3, categories.size());
        assertNull(SeparateS1Product.getLiveByLiveId("901"));
        assertNull(SeparateS1Product.getLiveCategoryByID(9));
    }

    @Test
    public void nextEpgEntryFollowsTheOneOnAir() {
        // EPG start and stop are whole seconds since the epoch.
        int now = (int) (System.currentTimeMillis() / 1000);
        EpgData past = epg(now - 7200, now - 3600);
        EpgData onAir = epg(now - 3600, now + 3600);
        EpgData next = epg(now + 3600, now + 7200);
        List<EpgData> list = Arrays.asList(past, onAir, next);
        assertSame(onAir, SeparateS1Product.getCurrEpgDataByList(list));
        assertSame(next, SeparateS1Product.getNextEpgDataByList(list));
        // With nothing on air, the next entry is the first one that starts later.
        assertSame(next, SeparateS1Product.getNextEpgDataByList(Arrays.asList(past, next)));
    }

    @Test
    public void serverAddressesComeFromTheSettingBeforeSignIn() {
        // Before sign-in, the login info is built from this secured setting, split at ";" into the
        // live URLs.
        MySharedPreferences.saveStringSec(MyApplication.context(), SeparateS1Product.PREF_SERVER_URLS, "http://127.0.0.1:1;http://127.0.0.1:2");
        assertArrayEquals(new String[]{"http://127.0.0.1:1", "http://127.0.0.1:2"},
                SeparateS1Product.getLoginSuccessInfo().getUrl_live());
    }

    private static EpgData epg(int start, int stop) {
        EpgData e = new EpgData();
        e.setStart(start);
        e.setStop(stop);
        return e;
    }
}
