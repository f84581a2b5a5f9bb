/*
 * Defines the SQLite schema for the live-channel store in live.db. There are five tables:
 * reservations keyed by liveid plus start time, and favourites, history, hidden and locked, each
 * with a unique liveid. SQLiteOpenHelper calls onCreate when the file does not exist and onUpgrade
 * when an older file is opened, and both paths end with the same columns at VERSION.
 */
package com.zaltatro.efile.controls.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltatro.efile.utils.LogsOut;

public class MYSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = "MYSQLiteOpenHelper";
    /**
     * Shared instance created by the first getInstance call; later calls return it whatever
     * Context they pass.
     */
    private static MYSQLiteOpenHelper helper;
    /**
     * SQLiteOpenHelper compares this with the version stored in the file. Raising it makes
     * existing databases run onUpgrade with their stored version as oldVersion, so each increment
     * needs a step there and the same columns in onCreate.
     */
    private final static int VERSION = 3;//3：支持历史、喜爱保存播放背景图
    private final static String DBNAME = "live.db";

    //直播：预约表
    public final static String TAGBLE_NAME_LIVESUB = "live_sub";
    //直播：喜爱表
    public final static String TAGBLE_NAME_LIVEFAV = "live_fav";
    //直播：历史表
    public final static String TAGBLE_NAME_LIVEHIS = "live_his";
    //直播：隐藏表
    public final static String TAGBLE_NAME_LIVEHIDD = "live_hidd";
    //直播：锁定表
    public final static String TAGBLE_NAME_LIVELOCK = "live_lock";


    /**
     * Synchronized so that concurrent first calls build only one helper; the Context of the first
     * caller is the one kept.
     */
    public static synchronized MYSQLiteOpenHelper getInstance(Context context) {
        if (helper == null) {
            helper = new MYSQLiteOpenHelper(context);
        }
        return helper;
    }


    public MYSQLiteOpenHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    /**
     * Lets a caller choose another file name, cursor factory or version; getInstance does not use
     * it.
     */
    public MYSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Runs only when live.db does not exist yet and builds every table with all version-3 columns,
     * so a fresh install never passes through onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        LogsOut.v(TAG, "onCreate,VERSION=" + VERSION);
        //创建预约记录表
        db.execSQL("create table " + TAGBLE_NAME_LIVESUB +
                "(cateid INTEGER," +
                "liveid VARCHAR," +
                "title VARCHAR," +
                "icon VARCHAR," +
                "subtime_start INTEGER," +
                "subtime_stop INTEGER," +
                "sub_title VARCHAR," +
                "sub_des VARCHAR," +
                "primary key(liveid,subtime_start))");
        //创建喜爱记录表
        db.execSQL("create table " + TAGBLE_NAME_LIVEFAV +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "cateid INTEGER," +
                "liveid VARCHAR not null unique," +
                "title VARCHAR," +
                "icon VARCHAR," +
                "isfav INTEGER," +
                "isepg INTEGER," +
                "background VARCHAR)");
        //创建历史记录表
        db.execSQL("create table " + TAGBLE_NAME_LIVEHIS +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "cateid INTEGER," +
                "liveid VARCHAR not null unique," +
                "title VARCHAR," +
                "icon VARCHAR," +
                "recordtime INTEGER," +
                "isepg INTEGER," +
                "background VARCHAR)");
        //创建隐藏记录表
        db.execSQL("create table " + TAGBLE_NAME_LIVEHIDD +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "cateid INTEGER," +
                "liveid VARCHAR not null unique," +
                "title VARCHAR," +
                "icon VARCHAR," +
                "ishidd INTEGER)");
        //创建锁定记录表
        db.execSQL("create table " + TAGBLE_NAME_LIVELOCK +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "cateid INTEGER," +
                "liveid VARCHAR not null unique," +
                "title VARCHAR," +
                "icon VARCHAR," +
                "islock INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogsOut.v(TAG, "onUpgrade,oldVersion=" + oldVersion + ";newVersion=" + newVersion);
        // Separate if blocks, not else-if, let an old file catch up in order. From version 1 both
        // blocks run, adding isepg and then background. From version 2 only the background block
        // runs. Columns added this way hold NULL in rows that already existed.
        if (oldVersion < 2) {
            // 每一次升级都必须有这个判断
            db.execSQL("alter table " + TAGBLE_NAME_LIVEHIS + " add column isepg INTEGER");
            db.execSQL("alter table " + TAGBLE_NAME_LIVEFAV + " add column isepg INTEGER");
        }
        if (oldVersion < 3) {
            // 每一次升级都必须有这个判断
            db.execSQL("alter table " + TAGBLE_NAME_LIVEHIS + " add column background VARCHAR");
            db.execSQL("alter table " + TAGBLE_NAME_LIVEFAV + " add column background VARCHAR");
        }
    }

}
