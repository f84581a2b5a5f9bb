package com.zaltatro.efile.jointv.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.lock.LockDaoUtil;
import com.zaltatro.efile.jointv.db.lock.Lock_db_data;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Fav_db_data_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Recently_db_data_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Fav_db_data_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Recently_db_data_premiumVOD;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PremiumDaoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Closes jointv.db and drops the helper, as a restart of the app would. */
    @After
    public void reopen() throws Exception {
        JointvDBHelper.getInstance(context).close();
        Field helper = JointvDBHelper.class.getDeclaredField("helper");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    @Test
    public void favouriteAndLockTogglesAreKeptAcrossAReopen() throws Exception {
        FavDAO_premiumVOD.getInstance(context).add(new Fav_db_data_premiumVOD("Heat", "i", "u", "p", "12", "0"));
        FavDAO_premiumSerials.getInstance(context).add(new Fav_db_data_premiumSerials("Dark", "i", "7", "p", "d", "8",
                "2017", "Drama", "", "0", "3", "1000"));
        LockDAO.getInstance(context).add(new Lock_db_data("Dark"));
        reopen();

        assertTrue(FavDAO_premiumVOD.getInstance(context).hasData("Heat"));
        assertFalse(FavDAO_premiumSerials.getInstance(context).hasData("Heat"));
        assertTrue(FavDAO_premiumSerials.getInstance(context).hasData("Dark"));
        assertTrue(LockDaoUtil.isLockedSeriesData(context, "Dark"));
        assertFalse(LockDaoUtil.isLockedSeriesData(context, "Heat"));

        FavDAO_premiumVOD.getInstance(context).delete("Heat");
        LockDAO.getInstance(context).delete("Dark");
        assertFalse(FavDAO_premiumVOD.getInstance(context).hasData("Heat"));
        assertFalse(LockDAO.getInstance(context).hasData("Dark"));
    }

    @Test
    public void theLastSavedPositionReadsBackForResume() throws Exception {
        RecentlyDAO_premiumVOD vod = new RecentlyDAO_premiumVOD(context);
        vod.add(new Recently_db_data_premiumVOD("Heat", "i", "u", "p", "12", "5000", "9000"));
        // the player replaces the record of a title it plays again
        vod.delete("Heat");
        vod.add(new Recently_db_data_premiumVOD("Heat", "i", "u", "p", "12", "7000", "9000"));

        RecentlyDAO_premiumSerials series = new RecentlyDAO_premiumSerials(context);
        Recently_db_data_premiumSerials episode = new Recently_db_data_premiumSerials("Dark", "i", "7", "p", "d",
                "8", "2017", "Drama", "", "1", "4", "62000");
        series.add(episode);
        series.add2Recent(episode);
        reopen();

        vod = new RecentlyDAO_premiumVOD(context);
        assertTrue(vod.hasData("Heat"));
        assertEquals("7000", vod.queryData("Heat").get("last_play_progress"));
        assertTrue(vod.queryData("Alien").isEmpty());

        series = new RecentlyDAO_premiumSerials(context);
        Map<String, String> recs = series.queryData("Dark");
        assertEquals("62000", recs.get("last_play_progress"));
        assertEquals("1", recs.get("last_play_part"));
        assertEquals("4", recs.get("last_play_episode"));
        assertTrue(series.hasData2Recent("Dark", "1", "4"));
        assertFalse(series.hasData2Recent("Dark", "0", "4"));
        series.delete2Recent(episode);
        assertFalse(series.hasData2Recent("Dark", "1", "4"));
    }
}
