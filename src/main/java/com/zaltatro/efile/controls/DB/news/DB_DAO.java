/*
 * Reads and writes the five tables defined by MYSQLiteOpenHelper, turning Live and EpgData objects
 * into rows and back. getInstance must run before any other method, because it sets the static
 * helper that every method uses. Each method opens the database from that helper, runs one
 * statement or query, and closes it again. Exceptions are caught and printed, so add and delete
 * calls return quietly and queries return whatever rows were read before a failure, possibly none.
 * Rows become objects through cursorToLive, which chooses columns by table name, or through
 * cursorToEpgData for reservations.
 */
package com.zaltatro.efile.controls.DB.news;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zaltatro.efile.controls.DB.MYSQLiteOpenHelper;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：数据库操作功能的集中类管理
 */
public class DB_DAO {
    private static final String TAG = "DB_DAO:wqm";
    /**
     * Shared instance, created on the first getInstance call.
     */
    private static DB_DAO mdata_db_DAO;
    private SQLiteDatabase db;
    /**
     * Static so that every method reaches the same open helper. It is reassigned on each
     * getInstance call, which keeps the same object because MYSQLiteOpenHelper.getInstance returns
     * its single shared instance.
     */
    private static MYSQLiteOpenHelper helper;


    /**
     * Synchronized so that concurrent first calls create one DB_DAO. The helper is set before the
     * null check, so it is ready even when the DAO already exists.
     */
    public static synchronized DB_DAO getInstance(Context context) {
        helper = MYSQLiteOpenHelper.getInstance(context);
        if (mdata_db_DAO == null) {
            mdata_db_DAO = new DB_DAO();
        }
        return mdata_db_DAO;
    }

    /**
     * 增加：历史节目到 live_his表
     * (_id INTEGER PRIMARY KEY AUTOINCREMENT,
     * cateid INTEGER,
     * liveid VARCHAR not null unique,
     * title VARCHAR,
     * icon VARCHAR,
     * recordtime INTEGER,
     * isepg INTEGER,
     * background VARCHAR)
     */
    public void addHis(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "新增历史add：" + live.toString());
        }
        LogsOut.v("FragmentChannel", "新增历史add: " + live);
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // liveid is unique, so OR REPLACE deletes a channel's old row and inserts a new one
            // with a fresh, larger AUTOINCREMENT _id. Example: with rows A(_id 1) and B(_id 2),
            // adding A again gives A(_id 3) and B(_id 2), and getHisList then lists A before B.
            // isEpg is stored as 1 or 0.
            db.execSQL("insert OR REPLACE into " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVEHIS
                            + "(cateid,liveid,title,icon,recordtime,isepg,background)values(?,?,?,?,?,?,?)",
                    new Object[]{live.getCateid(), live.getId(), live.getTitle(), live.getIcon(),
                            live.getRecordtime(), live.isEpg() ? 1 : 0,
                            live.getBackground()});
            // Closes the helper's cached connection; the next getWritableDatabase or
            // getReadableDatabase call opens it again.
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从数据库中游标转换成Live对象
     */
    private Live cursorToLive(Cursor cursor, String tableName) {
        // Reads the columns all tables share, then the extra ones for the given table name. A name
        // that matches none of the TAGBLE_NAME constants fills only the common fields.
        Live live = new Live();
        int cateid = cursor.getInt(cursor.getColumnIndex("cateid"));
        String liveid = cursor.getString(cursor.getColumnIndex("liveid"));
        String title = cursor.getString(cursor.getColumnIndex("title"));
        String imgUrl = cursor.getString(cursor.getColumnIndex("icon"));
        if (TextUtils.equals(tableName, MYSQLiteOpenHelper.TAGBLE_NAME_LIVESUB)) {
            live.setSubtime(cursor.getInt(cursor.getColumnIndexOrThrow("subtime")));
        }
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column. The calling
        // list method catches it, which ends its loop with the rows read so far.
        if (TextUtils.equals(tableName, MYSQLiteOpenHelper.TAGBLE_NAME_LIVEFAV)) {
            int isfav = cursor.getInt(cursor.getColumnIndexOrThrow("isfav"));
            int isepg = cursor.getInt(cursor.getColumnIndexOrThrow("isepg"));
            String isBackground = cursor.getString(cursor.getColumnIndexOrThrow("background"));
            // The add methods store flags as 1 or 0, so only the value 1 maps to true.
            live.setIsFav(isfav == 1);
            live.setEpg(isepg == 1);
            live.setBackground(isBackground);
        }
        if (TextUtils.equals(tableName, MYSQLiteOpenHelper.TAGBLE_NAME_LIVEHIS)) {
            int recordtime = cursor.getInt(cursor.getColumnIndexOrThrow("recordtime"));
            int isepg = cursor.getInt(cursor.getColumnIndexOrThrow("isepg"));
            String isBackground = cursor.getString(cursor.getColumnIndexOrThrow("background"));
            live.setRecordtime(recordtime);
            live.setEpg(isepg == 1);
            live.setBackground(isBackground);
        }
        if (TextUtils.equals(tableName, MYSQLiteOpenHelper.TAGBLE_NAME_LIVELOCK)) {
            int islock = cursor.getInt(cursor.getColumnIndexOrThrow("islock"));
            live.setIsLocked(islock == 1);
        }
        if (TextUtils.equals(tableName, MYSQLiteOpenHelper.TAGBLE_NAME_LIVEHIDD)) {
            int ishidd = cursor.getInt(cursor.getColumnIndexOrThrow("ishidd"));
            live.setIsHidden(ishidd == 1);
        }
        live.setCateid(cateid);
        live.setId(liveid);
        live.setTitle(title);
        live.setIcon(imgUrl);
        return live;
    }

    /**
     * 删除：直播的历史collection
     */
    public void deleteHis(Live live) {
        // A null live only skips this log; live.getId() then throws inside the try, and the
        // exception is printed.
        if (live != null) {
            LogsOut.v(TAG, "删除历史节目：" + live.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Removes by liveid, the unique key that addHis replaces on. A liveid with no row
            // deletes nothing and raises no error.
            db.execSQL("delete from " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVEHIS + " where  liveid =?",
                    new Object[]{live.getId()});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询：历史记录列表，从数据库中提取到内存中
     */
    public List<Live> getHisList() {
        LogsOut.v(TAG, "查询历史节目列表：");
        Cursor cursor = null;
        SQLiteDatabase db = null;
        List<Live> liveList = new ArrayList<Live>();
        try {
            db = helper.getReadableDatabase();
            // Newest first, because a re-added channel gets a new, larger _id from the REPLACE in
            // addHis.
            cursor = db.rawQuery("select * from " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVEHIS
                            + " order by _id desc",
                    null);
            liveList.clear();
            int count = 0;
            while (cursor.moveToNext()) {
                Live live = cursorToLive(cursor, MYSQLiteOpenHelper.TAGBLE_NAME_LIVEHIS);
                // Position in the returned list, counting from 0 at the newest row.
                live.setIndexNative(count);
                live.setType("ProfileHistory");
                liveList.add(live);
                count++;
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG, "查询历史节目列表个数：" + liveList.size());
        return liveList;
    }

    /**
     * 删除：所有历史记录
     */
    public void deleteAllLiveHis() {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Removes every row, but the AUTOINCREMENT counter is not reset, so later _ids stay
            // above the deleted ones and the ordering by _id still works.
            db.execSQL("delete from " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVEHIS);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 减少_(喜爱)fav_
     */
    public void deleteFav(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "删除喜好节目：" + live.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Deletes by liveid, the unique key that addFav replaces on.
            db.execSQL("delete from " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVEFAV + " where  liveid =?",
                    new Object[]{live.getId()});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除：所有喜爱记录
     */
    public void deleteAllLiveFav() {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("delete from " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVEFAV);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询：在数据库中是否有本喜欢节目title
     */
    public boolean hasFav(String title) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        boolean b = false;
        try {
            // A null or empty title returns false without opening the database.
            if (!TextUtils.isEmpty(title)) {
                db = helper.getWritableDatabase();
                // Matches on title, not liveid, so any favourite row with the same title makes
                // this true.
                cursor = db.rawQuery("select * from " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVEFAV
                        + " where  title= ?", new String[]{title});
                // moveToNext is true when at least one row matched.
                b = cursor.moveToNext();
                cursor.close();
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * 查询：喜爱列表
     */
    public List<Live> getFavList() {
        LogsOut.v(TAG, "查询喜好节目列表：");
        Cursor cursor = null;
        SQLiteDatabase db = null;
        List<Live> liveList = new ArrayList<Live>();
        try {
            db = helper.getReadableDatabase();
            // 如果真的要条件查询，可以用sql语句，基本上跟原生的sql一样
            cursor = db.rawQuery("select * from " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVEFAV
                            + " order by _id desc",
                    null);
            liveList.clear();
            int count = 0;
            while (cursor.moveToNext()) {
                Live live = cursorToLive(cursor, MYSQLiteOpenHelper.TAGBLE_NAME_LIVEFAV);
                // Position in the returned list, counting from 0 at the newest favourite.
                live.setIndexNative(count);
                live.setType("ProfileFav");
                liveList.add(live);
                count++;
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG, "查询喜好节目列表个数：" + liveList.size());
        return liveList;
    }

    /**
     * 添加：新增一条新的本地喜爱的记录
     */
    public void addFav(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "新增喜好add：" + live.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Replaces on the unique liveid as in addHis, so a favourite added again gets a new
            // _id and rises to the top of getFavList. isfav and isepg are stored as 1 or 0.
            db.execSQL("insert OR REPLACE into " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVEFAV
                            + "(cateid,liveid,title,icon,isfav,isepg,background)values(?,?,?,?,?,?,?)",
                    new Object[]{live.getCateid(), live.getId(), live.getTitle(), live.getIcon(),
                            live.getIsFav() ? 1 : 0, live.isEpg() ? 1 : 0,
                            live.getBackground()});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 新加上锁定 锁的模式
     */

    public void addLock(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "新增锁定add：" + live.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Keeps one row per liveid. islock stores the Live's flag as 1 or 0 even when it is
            // false, so a row with islock 0 still appears in getLockList and still makes hasLock
            // true.
            db.execSQL("insert OR REPLACE into " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVELOCK
                            + "(cateid,liveid,title,icon,islock)values(?,?,?,?,?)",
                    new Object[]{live.getCateid(), live.getId(), live.getTitle(), live.getIcon(),
                            live.getIsLocked() ? 1 : 0});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询：在数据库中是否有本锁定节目title
     */
    public boolean hasLock(String title) {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        boolean b = false;
        try {
            // Same as hasFav: an empty title gives false, and a match on title alone counts.
            if (!TextUtils.isEmpty(title)) {
                db = helper.getWritableDatabase();
                cursor = db.rawQuery("select * from " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVELOCK
                        + " where  title= ?", new String[]{title});
                b = cursor.moveToNext();
                cursor.close();
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * 查询：锁定列表
     */
    public List<Live> getLockList() {
        LogsOut.v(TAG, "查询锁定节目列表：");
        Cursor cursor = null;
        SQLiteDatabase db = null;
        List<Live> liveList = new ArrayList<Live>();
        try {
            db = helper.getReadableDatabase();
            // 如果真的要条件查询，可以用sql语句，基本上跟原生的sql一样
            cursor = db.rawQuery("select * from " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVELOCK
                            + " order by title desc",
                    null);
            liveList.clear();
            while (cursor.moveToNext()) {
                Live live = cursorToLive(cursor, MYSQLiteOpenHelper.TAGBLE_NAME_LIVELOCK);
                liveList.add(live);
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG, "查询锁定节目列表个数：" + liveList.size());
        return liveList;
    }

    /**
     * 删除：锁定节目
     */
    public void deleteLock(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "删除锁定节目：" + live.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Deletes by liveid, the unique key of the lock table.
            db.execSQL("delete from " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVELOCK + " where  liveid =?",
                    new Object[]{live.getId()});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 新加上隐藏模式
     */
    public void addHidd(Live live) {
        if (live != null) {
            LogsOut.v(TAG, "新增隐藏add：" + live.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Keeps one row per liveid, with ishidd stored as 1 or 0 from the Live's flag.
            db.execSQL("insert OR REPLACE into " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVEHIDD
                            + "(cateid,liveid,title,icon,ishidd)values(?,?,?,?,?)",
                    new Object[]{live.getCateid(), live.getId(), live.getTitle(), live.getIcon(),
                            live.getIsHidden() ? 1 : 0});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询：隐藏列表
     */
    public List<Live> getHiddList() {
        LogsOut.v(TAG, "查询隐藏节目列表：");
        Cursor cursor = null;
        SQLiteDatabase db = null;
        List<Live> liveList = new ArrayList<Live>();
        try {
            db = helper.getReadableDatabase();
            // 如果真的要条件查询，可以用sql语句，基本上跟原生的sql一样
            cursor = db.rawQuery("select * from " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVEHIDD
                            + " order by title desc",
                    null);
            liveList.clear();
            while (cursor.moveToNext()) {
                Live live = cursorToLive(cursor, MYSQLiteOpenHelper.TAGBLE_NAME_LIVEHIDD);
                liveList.add(live);
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG, "查询隐藏节目列表个数：" + liveList.size());
        return liveList;
    }

    /**
     * 删除：隐藏节目
     */
    public boolean deleteHidd(Live live) {
        boolean flag = false;
        if (live != null) {
            LogsOut.v(TAG, "删除隐藏节目：" + live.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("delete from " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVEHIDD + " where  liveid =?",
                    new Object[]{live.getId()});
            db.close();
            // Set once the delete runs without throwing, even if no row had that liveid. A null
            // live throws at getId and leaves the result false.
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 预约Sub
     * 增加：预约节目到 live_sub表
     * cateid INTEGER,
     * liveid VARCHAR,
     * title VARCHAR,
     * icon VARCHAR,
     * subtime_start INTEGER,
     * subtime_stop INTEGER,
     * sub_title VARCHAR,
     * sub_des VARCHAR,
     */
    public void addSub(EpgData epgBean) {
        // These checks guard only the log line. A null epgBean throws at getLiveId inside the try,
        // and the exception is printed.
        if (epgBean != null && epgBean.getLiveId() != null) {
            LogsOut.v(TAG, "新增预约记录add：" + epgBean.toString());
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // The primary key is (liveid, subtime_start), so a second reservation for the same
            // channel and start time replaces the first. cateid, title and icon receive empty
            // strings, and the programme title and description go into sub_title and sub_des.
            db.execSQL("insert OR REPLACE into " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVESUB
                            + "(cateid,liveid,title,icon,subtime_start,subtime_stop,sub_title,sub_des)"
                            + "values(?,?,?,?,?,?,?,?)",
                    new Object[]{"", epgBean.getLiveId(), "", "", epgBean.getStart(), epgBean.getStop(),
                            epgBean.getTitle(), epgBean.getDesc()});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从数据库中游标转换成EpgData对象
     */
    private EpgData cursorToEpgData(Cursor cursor) {
        // Maps one live_sub row to an EpgData. The start and stop values are kept as ints and also
        // turned into display strings by TimeUtils. isSub is set to true because every row in this
        // table is a reservation.
        EpgData epgBean = new EpgData();
        Live live = new Live();

        int cateid = cursor.getInt(cursor.getColumnIndex("cateid"));
        String liveid = cursor.getString(cursor.getColumnIndex("liveid"));
        String title = cursor.getString(cursor.getColumnIndex("title"));
        String imgUrl = cursor.getString(cursor.getColumnIndex("icon"));

        int starttime = cursor.getInt(cursor.getColumnIndexOrThrow("subtime_start"));
        int stoptime = cursor.getInt(cursor.getColumnIndexOrThrow("subtime_stop"));

        String programTitle = cursor.getString(cursor.getColumnIndex("sub_title"));
        String programDesc = cursor.getString(cursor.getColumnIndex("sub_des"));

        live.setCateid(cateid);
        live.setId(liveid);
        live.setTitle(title);
        live.setIcon(imgUrl);
        epgBean.setLiveId(liveid);
        epgBean.setStart(starttime);
        epgBean.setStop(stoptime);
        epgBean.setTitle(programTitle);
        epgBean.setDesc(programDesc);
        epgBean.setTime_date(TimeUtils.getMDTime(starttime));
        epgBean.setTime_week(TimeUtils.getWeek(starttime));
        epgBean.setTime_start(TimeUtils.getHMSTime(starttime));
        epgBean.setTime_end(TimeUtils.getHMSTime(stoptime));
        epgBean.setIsSub(true);
        return epgBean;
    }

    /**
     * 查询：所有预约列表
     */
    public List<EpgData> getAllSubList() {
        LogsOut.v(TAG, "查询所有预约节目列表：");
        Cursor cursor = null;
        SQLiteDatabase db = null;
        List<EpgData> list = new ArrayList<EpgData>();
        try {
            db = helper.getReadableDatabase();
            // 如果真的要条件查询，可以用sql语句，基本上跟原生的sql一样
            cursor = db.rawQuery(
                    "select * from " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVESUB + " order by subtime_start",
                    null);
            list.clear();
            while (cursor.moveToNext()) {
                EpgData epgBean = cursorToEpgData(cursor);
                list.add(epgBean);
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG, "查询预约节目列表个数：" + list.size());
        return list;
    }


    /**
     * 查询：根据节目Id查询该节目的预约列表
     */
    public List<EpgData> getSubList(String liveid) {
        LogsOut.v(TAG, "根据节目Id查询该节目的预约列表：" + liveid);
        Cursor cursor = null;
        SQLiteDatabase db = null;
        List<EpgData> list = new ArrayList<EpgData>();
        try {
            db = helper.getReadableDatabase();
            // 如果真的要条件查询，可以用sql语句，基本上跟原生的sql一样
            cursor = db.rawQuery("select * from " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVESUB
                            + " where  liveid=? order by subtime_start desc",
                    new String[]{liveid});
            list.clear();
            while (cursor.moveToNext()) {
                EpgData epgBean = cursorToEpgData(cursor);
                list.add(epgBean);
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogsOut.v(TAG, "查询预约节目列表个数：" + list.size());
        return list;
    }


    /**
     * 删除：预约记录
     */
    public void deleteSubtime(EpgData epgBean) {
        LogsOut.v(TAG, "删除epg预约节目：");
        // A null epgBean or liveId deletes nothing.
        if (epgBean != null && epgBean.getLiveId() != null) {
            try {
                SQLiteDatabase db = helper.getWritableDatabase();
                db.execSQL(
                        "delete from " + MYSQLiteOpenHelper.TAGBLE_NAME_LIVESUB + " where  liveid=? and subtime_start=?",
                        new Object[]{epgBean.getLiveId(), epgBean.getStart()});
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Closes the db field only when it is set and still open; each method above closes its own
     * connection itself.
     */
    public void closeDB() {
        if (db != null) {
            if (db.isOpen()) {
                db.close();
            }
        }
    }
}
