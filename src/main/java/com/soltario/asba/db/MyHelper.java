/*
 * Opens the SQLite file saveimg.db at schema version 1 and, when the file is first created, builds
 * the single saveimg table of image records.
 */
package com.soltario.asba.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "saveimg";

    public MyHelper(Context context) {
        super(context, "saveimg.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite assigns _id on each insert, while urltime and urlsize are stored as integer
        // columns.
        db.execSQL("create table " + TABLE_NAME
                + "(_id integer primary key autoincrement, url text,"
                + " urldate text, urltime integer, urlsize integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
