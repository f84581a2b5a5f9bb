/*
 * Stores subscribed matches in SQLite. add serialises a Matches with Gson into one row keyed by
 * match_id, delete removes a row by id, and getList reads every row back in _id order and rebuilds
 * the objects. One shared instance is built on the application context, so all callers use the
 * same open helper.
 */
package com.zaltatro.efile.match.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.zaltatro.efile.match.bean.Matches;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscribed matches, kept in submatch.db across restarts: a row a match id with the match as
 * JSON, in the order they were added (getList gives the oldest first).
 */
public class Dao_SubMatch extends SQLiteOpenHelper {
    private static final String DBNAME = "submatch.db";
    private static final String TABLE = "sub_match";
    /**
     * Built once on the application context, so an Activity passed to getInstance is not held.
     */
    private static Dao_SubMatch instance;
    private final Gson gson = new Gson();

    public static synchronized Dao_SubMatch getInstance(Context context) {
        if (instance == null) {
            instance = new Dao_SubMatch(context.getApplicationContext());
        }
        return instance;
    }

    private Dao_SubMatch(Context context) {
        super(context, DBNAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The unique match_id is what lets add replace a row instead of adding a second one.
        db.execSQL("create table " + TABLE + "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "match_id VARCHAR not null unique,"
                + "match TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds the match; one added again moves to the end. */
    public void add(Matches matches) {
        // OR REPLACE deletes the row with the same match_id and inserts a new one with a higher
        // AUTOINCREMENT _id, so adding a match again moves it to the end of getList and stores its
        // new JSON.
        getWritableDatabase().execSQL("insert OR REPLACE into " + TABLE + "(match_id,match)values(?,?)",
                new Object[]{matches.getMatch_id(), gson.toJson(matches)});
    }

    public void delete(String matchId) {
        // An id that is not stored deletes nothing and raises no error.
        getWritableDatabase().delete(TABLE, "match_id=?", new String[]{matchId});
    }

    public List<Matches> getList() {
        List<Matches> list = new ArrayList<>();
        // try-with-resources closes the cursor even when Gson throws on a row.
        try (Cursor cursor = getReadableDatabase().rawQuery("select match from " + TABLE + " order by _id", null)) {
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), Matches.class));
            }
        }
        return list;
    }
}
