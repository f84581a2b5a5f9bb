/*
 * Feeds the series presenter a category JSON file and a series JSON file through the files
 * directory, then checks the lists JoinTvProduct holds once the channel-list callback fires. Only
 * that callback releases the latch; the failure and category callbacks do nothing, so a failed
 * load shows up as the await returning false after ten seconds.
 */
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
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SeriesListInteractorTest {

    @Test
    public void localJsonGivesCategoriesAndSeriesWithAdultLast() throws Exception {
        // There is no @Before here, so the shared lists are emptied inside the test.
        JoinTvProduct.clearAllData();
        File dir = MyApplication.context().getFilesDir();
        // Categories arrive as Drama, Adultos +18, Comedia; the expected order is All, Comedia,
        // Drama, Adultos +18, so the adult category goes last even though alphabetically it would
        // come first.
        FileIOUtils.writeFileFromString(new File(dir, Contant.nativeSeriesCatePL),
                "[{\"category_id\":\"7\",\"category_name\":\"Drama\"},{\"category_id\":\"9\",\"category_name\":\"Adultos +18\"},"
                        + "{\"category_id\":\"3\",\"category_name\":\"Comedia\"}]");
        // Hot belongs to category 9, the adult one, so it is expected in the adult list and not in
        // the regular one; Drama/Misterio is expected to give two genres, Drama and Misterio.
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
        // containsAll ignores order and extra entries, so only the presence of the split genres is
        // checked.
        assertTrue(JoinTvProduct.getGenreSeriesList().containsAll(List.of("Drama", "Misterio", "Comedia")));
    }
}
