/*
 * Checks that DB_DAO favourites and history are read back after MYSQLiteOpenHelper is closed and
 * the DAO is fetched again, and that each list marks its entries with its own type.
 */
package com.zaltatro.efile.controls.DB.news;

import com.zaltatro.efile.controls.DB.MYSQLiteOpenHelper;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DB_DAOTest {

    private static Live live(String id, String title) {
        Live l = new Live();
        l.setId(id);
        l.setTitle(title);
        l.setCateid(1);
        l.setIsFav(true);
        return l;
    }

    @Test
    public void favouritesAndHistoryOutliveAReopen() {
        DB_DAO dao = DB_DAO.getInstance(MyApplication.context());
        // The helper is a process-wide singleton: start from empty tables.
        dao.deleteAllLiveFav();
        dao.deleteAllLiveHis();
        dao.addFav(live("101", "News"));
        dao.addHis(live("101", "News"));
        dao.addHis(live("201", "Sport"));
        // Adding 101 a second time leaves two history rows rather than three, and 101 then comes
        // before 201, which was added earlier.
        dao.addHis(live("101", "News"));
        // Closing the helper makes the reads below reopen the database.
        MYSQLiteOpenHelper.getInstance(MyApplication.context()).close();

        dao = DB_DAO.getInstance(MyApplication.context());
        List<Live> fav = dao.getFavList();
        assertEquals(1, fav.size());
        // The type comes from the list it was read from; live() never sets it.
        assertEquals("ProfileFav", fav.get(0).getType());
        List<Live> his = dao.getHisList();
        assertEquals(2, his.size());
        assertEquals("101", his.get(0).getId());
        assertEquals("ProfileHistory", his.get(0).getType());
    }
}
