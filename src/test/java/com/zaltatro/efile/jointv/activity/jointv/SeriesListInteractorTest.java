package com.zaltatro.efile.jointv.activity.jointv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.FileIOUtils;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SeriesListInteractorTest {

    @Test
    public void localJsonGivesCategoriesAndSeriesWithAdultLast() throws Exception {
        JoinTvProduct.clearAllData();
        File dir = MyApplication.context().getFilesDir();
        FileIOUtils.writeFileFromString(new File(dir, Contant.nativeSeriesCatePL),
                "[{\"category_id\":\"7\",\"category_name\":\"Drama\"},{\"category_id\":\"9\",\"category_name\":\"Adultos +18\"},"
                        + "{\"category_id\":\"3\",\"category_name\":\"Comedia\"}]");
        FileIOUtils.writeFileFromString(new File(dir, Contant.nativeSeriesPL),
                "[{\"series_id\":\"11\",\"name\":\"Lost\",\"category_id\":\"7\",\"genre\":\"Drama/Misterio\"},"
                        + "{\"series_id\":\"12\",\"name\":\"Friends\",\"category_id\":\"3\",\"genre\":\"Comedia\"},"
                        + "{\"series_id\":\"13\",\"name\":\"Hot\",\"category_id\":\"9\",\"genre\":\"\"}]");
        CountDownLatch done = new CountDownLatch(1);
        new SeriesListPresenter(new SeriesListView() {
            @Override public void onReqSeriesListFailed(int errorCode) { }
            @Override public void onReqSeriesCategoryListSuccess(boolean isReadNative) { }
            @Override public void onReqSeriesChannelListSuccess(boolean isReadNative) { done.countDown(); }
        }, new SeriesListInteractor()).getSeriesList();
        assertTrue(done.await(10, TimeUnit.SECONDS));

        assertEquals(List.of("All", "Comedia", "Drama", "Adultos +18"), MovieListInteractorTest.names(JoinTvProduct.getSeriesCategoryList()));
        // The regular list is kept in reverse server order.
        assertEquals(List.of("Friends", "Lost"), MovieListInteractorTest.names(JoinTvProduct.getSeriesChannelList()));
        assertEquals("Hot", JoinTvProduct.getSeriesChannelListAdult().get(0).get("name"));
        assertTrue(JoinTvProduct.getGenreSeriesList().containsAll(List.of("Drama", "Misterio", "Comedia")));
    }

    @Test
    public void seriesInfoJsonGivesSeasonsAndEpisodes() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"info\":{\"backdrop_path\":[\"http:\\/\\/127.0.0.1\\/bg.jpg\"]},"
                + "\"episodes\":{\"2\":[{\"id\":\"202\",\"episode_num\":\"1\",\"season\":\"2\",\"title\":\"S2E1\",\"container_extension\":\"mkv\"}],"
                + "\"1\":[{\"id\":\"101\",\"episode_num\":\"1\",\"season\":\"1\",\"title\":\"S1E1\",\"container_extension\":\"mp4\"},"
                + "{\"id\":\"102\",\"episode_num\":\"2\",\"season\":\"1\",\"title\":\"S1E2\",\"container_extension\":\"mp4\"}]}}"));
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        CountDownLatch done = new CountDownLatch(1);
        List<String> seasons = new ArrayList<>();
        List<Map<String, String>> episodes = new ArrayList<>();
        SeriesDetailInteractor.OnRequestListener listener = new SeriesDetailInteractor.OnRequestListener() {
            @Override public void onRequestSeriesStart() { }
            @Override public void onRequestSeriesPartSuccess(Set<String> seasonList) { seasons.addAll(seasonList); }
            @Override public void onRequestSeriesDetailSuccess(List<Map<String, String>> list) { episodes.addAll(list); done.countDown(); }
            @Override public void onRequestSeriesFail(int errorcode) { done.countDown(); }
        };
        // The info address itself is hidden (url9), so the request is made to a loopback server.
        Method request = SeriesDetailInteractor.class.getDeclaredMethod("httpPostDataOkHttp", String.class, SeriesDetailInteractor.OnRequestListener.class);
        request.setAccessible(true);
        request.invoke(new SeriesDetailInteractor(), server.url("/player_api.php?action=get_series_info&series_id=11").toString(), listener);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        server.shutdown();

        assertEquals(List.of("1", "2"), seasons);
        assertEquals(3, episodes.size());
        Map<String, String> s2e1 = episodes.stream().filter(e -> "202".equals(e.get("stream_id"))).findFirst().get();
        assertEquals("S2E1", s2e1.get("name"));
        assertEquals("2", s2e1.get("season"));
        assertEquals("http://127.0.0.1/bg.jpg", s2e1.get("background"));
    }
}
