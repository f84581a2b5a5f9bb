/*
 * Checks how the movie list presenter and interactor turn a playlist file in the app's files
 * directory into category and title lists held in JoinTvProduct, and what the view hears when that
 * file is absent. Each test calls getPageData and then blocks on a one-shot latch that either the
 * channel-list or the failure callback releases, so assertions run only after the asynchronous
 * load has answered. The shared JoinTvProduct lists are emptied before every test, so one test's
 * results never reach the next.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.FileIOUtils;
import com.zaltatro.efile.jointv.utils.DesUtils;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MovieListInteractorTest {

    /**
     * Three entries in two groups, Drama and Accion; the third title starts with SERIE, and the
     * expected title list holds only Zorro and Avatar, so that entry is kept out of the movie
     * titles.
     */
    private static final String PLAYLIST = "#EXTM3U\n"
            + "#EXTINF:-1 tvg-name=\"Zorro\" tvg-logo=\"http://127.0.0.1/z.jpg\" group-title=\"Drama\",Zorro\n"
            + "http://127.0.0.1/movie/u/p/101.mp4\n"
            + "#EXTINF:-1 tvg-name=\"Avatar\" tvg-logo=\"http://127.0.0.1/a.jpg\" group-title=\"Accion\",Avatar\n"
            + "http://127.0.0.1/movie/u/p/102.mkv\n"
            + "#EXTINF:-1 tvg-name=\"SERIE Lost\" tvg-logo=\"\" group-title=\"Drama\",SERIE Lost\n"
            + "http://127.0.0.1/movie/u/p/104.mp4\n";

    /**
     * Counted down once by the failure or the channel-list callback; a ten-second await returning
     * false means neither came.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    /**
     * A one-slot array so the anonymous view can write the failure code; it stays 0 unless the
     * failure callback runs.
     */
    private final int[] failCode = {0};
    private final MovieListView view = new MovieListView() {
        // The category callback leaves the latch alone, so waiting ends only on the channel list
        // or on a failure.
        @Override public void onReqMovieCategoryListSuccess() { }
        @Override public void onReqMovieListFailed(int type) { failCode[0] = type; done.countDown(); }
        @Override public void onReqMovieChannelListSuccess(boolean isNativeData) { done.countDown(); }
    };

    @Before
    public void clear() {
        JoinTvProduct.clearAllData();
    }

    @Test
    public void playlistFileGivesCategoriesAndTitles() throws Exception {
        File file = new File(MyApplication.context().getFilesDir(), Contant.nativeProgramPL);
        FileIOUtils.writeFileFromString(file, PLAYLIST);

        new MovieListPresenter(view, new MovieListInteractor()).getPageData();
        assertTrue(done.await(10, TimeUnit.SECONDS));

        // All comes first, then the groups in alphabetical order: Accion before Drama, although
        // Drama appears first in the file.
        assertEquals(List.of("All", "Accion", "Drama"), names(JoinTvProduct.getMovieCategoryList()));
        assertEquals(List.of("Zorro", "Avatar"), names(JoinTvProduct.getMovieChannelList()));
        Map<String, String> zorro = JoinTvProduct.getMovieChannelList().get(0);
        // The id is the last path segment of the stream URL without its extension: .../101.mp4
        // gives 101.
        assertEquals("101", zorro.get("stream_id"));
        // Stream URLs are kept DES-encrypted; the player decrypts them with the same key.
        assertEquals("http://127.0.0.1/movie/u/p/101.mp4", new DesUtils("DES_KEY_PLACEHOLDER").decrypt(zorro.get("channel_url")));
    }

    @Test
    public void hiddenAddressPathEndsInFailCallback() throws Exception {
        // With no playlist file, the test expects the failure callback with code -1 rather than
        // any list.
        new File(MyApplication.context().getFilesDir(), Contant.nativeProgramPL).delete();

        new MovieListPresenter(view, new MovieListInteractor()).getPageData();
        assertTrue(done.await(10, TimeUnit.SECONDS));

        assertEquals(-1, failCode[0]);
    }

    /**
     * Collects each map's name value in list order; a map without that key adds null.
     * SeriesListInteractorTest uses it too.
     */
    static List<String> names(List<Map<String, String>> list) {
        List<String> names = new ArrayList<>();
        for (Map<String, String> map : list) {
            names.add(map.get("name"));
        }
        return names;
    }
}
