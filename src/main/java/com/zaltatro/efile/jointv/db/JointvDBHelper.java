/*
 * Owns the single SQLite file jointv.db through one process-wide helper that every DAO in these
 * packages fetches with getInstance. onCreate builds all six tables the first time the file is
 * opened. hasRow and deleteRow give the DAOs a shared lookup and delete on one column with a bound
 * argument. Every series and movie table is keyed on the title name, so an insert with replace on
 * conflict overwrites the earlier row of that name. Every column is text, so positions and indexes
 * are stored and read back as strings.
 */
package com.zaltatro.efile.jointv.db;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens jointv.db, which holds the VOD side's own tables: locked titles, movie favourites and
 * recently watched movies, series favourites, recently watched series (one row a series) and the
 * episodes watched of each series (one row a series, season and episode).
 */
public class JointvDBHelper extends SQLiteOpenHelper {
    /**
     * Shared by every caller and created once, under the class lock of getInstance.
     */
    private static JointvDBHelper helper;
    /**
     * onUpgrade is empty, so raising this runs no migration and an existing file keeps its old
     * tables; a schema change in onCreate only reaches a newly created file.
     */
    private final static int VERSION = 1;
    private final static String DBNAME = "jointv.db";

    //锁定表
    public final static String TABLE_LOCK = "premium_lock";
    //点播：喜爱表
    public final static String TABLE_VOD_FAV = "premium_vod_fav";
    //点播：最近观看表
    public final static String TABLE_VOD_RECENTLY = "premium_vod_recently";
    //剧集：喜爱表
    public final static String TABLE_SERIALS_FAV = "premium_serials_fav";
    //剧集：最近观看表
    public final static String TABLE_SERIALS_RECENTLY = "premium_serials_recently";
    //剧集：已看过的集
    public final static String TABLE_SERIALS_RECENT_EPISODE = "premium_serials_recent_episode";

    /**
     * Column list shared by the series favourite and series recently tables, so SerialsRows can
     * fill either; name is the primary key, so there is one row per series.
     */
    private final static String SERIALS_COLUMNS = "(name VARCHAR primary key," +
            "icon VARCHAR," +
            "series_id VARCHAR," +
            "plot VARCHAR," +
            "director VARCHAR," +
            "rating VARCHAR," +
            "releasedate VARCHAR," +
            "genre VARCHAR," +
            "background VARCHAR," +
            "last_play_part VARCHAR," +
            "last_play_episode VARCHAR," +
            "last_play_progress VARCHAR)";

    /**
     * Holds the application context rather than the one passed in, so the helper, which lives as
     * long as the process, keeps no activity alive.
     */
    public static synchronized JointvDBHelper getInstance(Context context) {
        if (helper == null) {
            helper = new JointvDBHelper(context.getApplicationContext());
        }
        return helper;
    }

    private JointvDBHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only the name is stored: a title is locked exactly when a row with its name exists.
        db.execSQL("create table " + TABLE_LOCK + "(name VARCHAR primary key)");
        db.execSQL("create table " + TABLE_VOD_FAV +
                "(name VARCHAR primary key," +
                "icon VARCHAR," +
                "url VARCHAR," +
                "plot VARCHAR," +
                "group_name VARCHAR," +
                "last_play_progress VARCHAR)");
        db.execSQL("create table " + TABLE_VOD_RECENTLY +
                "(name VARCHAR primary key," +
                "icon VARCHAR," +
                "channel_url VARCHAR," +
                "plot VARCHAR," +
                "stream_id VARCHAR," +
                "last_play_progress VARCHAR," +
                "duration VARCHAR)");
        db.execSQL("create table " + TABLE_SERIALS_FAV + SERIALS_COLUMNS);
        db.execSQL("create table " + TABLE_SERIALS_RECENTLY + SERIALS_COLUMNS);
        // The composite key lets a series hold many episode rows, but only one row per season and
        // episode pair, so watching an episode again replaces its progress.
        db.execSQL("create table " + TABLE_SERIALS_RECENT_EPISODE +
                "(name VARCHAR," +
                "last_play_part VARCHAR," +
                "last_play_episode VARCHAR," +
                "last_play_progress VARCHAR," +
                "primary key(name,last_play_part,last_play_episode))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * True when table has a row whose column equals value.
     */
    public boolean hasRow(String table, String column, String value) {
        // A null value is reported as absent without running a query.
        if (value == null) {
            return false;
        }
        // Counts the matches with a bound argument. Table and column go into the SQL text unbound,
        // so callers pass the table constants and fixed column names.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), table,
                column + "=?", new String[]{value}) > 0;
    }

    public void deleteRow(String table, String column, String value) {
        if (value == null) {
            return;
        }
        // Removes every matching row, which is at most one when the column is a primary key; a
        // null value returns before any delete.
        getWritableDatabase().delete(table, column + "=?", new String[]{value});
    }
}
