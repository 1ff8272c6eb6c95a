/*
 * Stores and queries saved image records in an SQLite table through a MyHelper created once per
 * DatabaseUtil. Each method opens its own database handle and closes it before returning, so no
 * connection is held between calls. Rows are mapped to SaveImg objects by column name.
 */
package com.soltario.asba.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.soltario.asba.model.SaveImg;

import java.util.ArrayList;
import java.util.List;

public class DatabaseUtil {
    private MyHelper helper;

    public DatabaseUtil(Context context) {
        helper = new MyHelper(context);
    }

    /**
     * Returns false instead of throwing when the insert fails; the finally block closes the
     * database on both paths.
     */
    public boolean Insert(SaveImg img) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "insert into " + MyHelper.TABLE_NAME
                + "(url,urldate,urltime,urlsize) values (? ,? ,? ,?)";
        try {
            db.execSQL(sql, new Object[] { img.getUrl(), img.getUrldate(),
                    img.getUrltime(), img.getUrlsize() });
            return true;
        } catch (SQLException e) {
            Log.e("err", "insert failed");
            return false;
        } finally {
            db.close();
        }
    }

    /**
     * Rewrites the date, time and size of the row whose _id matches; the url stays unchanged, and
     * an unknown id updates nothing.
     */
    public void Update(SaveImg img, int id) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // 创建一个ContentValues
        ContentValues values = new ContentValues();
        values.put("urldate", img.getUrldate());
        values.put("urltime", img.getUrltime());
        values.put("urlsize", img.getUrlsize());
        db.update(MyHelper.TABLE_NAME, values, "_id=?", new String[] { ""
                + id });
        db.close();
    }

    public void Delete(int id) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deleting an id that has no row removes nothing and raises no error.
        db.delete(MyHelper.TABLE_NAME, "_id=?", new String[] { "" + id });
        db.close();
    }

    public List<SaveImg> queryAll() {
        SQLiteDatabase db = helper.getReadableDatabase();
        List<SaveImg> list = new ArrayList<SaveImg>();
        // With null selection and ordering, every row comes back in the order SQLite yields them;
        // an empty table gives an empty list.
        Cursor cursor = db.query(MyHelper.TABLE_NAME, null, null, null,
                null, null, null);
        while (cursor.moveToNext()) {
            SaveImg img = new SaveImg();
            img.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            img.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            img.setUrldate(cursor.getString(cursor
                    .getColumnIndex("urldate")));
            img.setUrltime(cursor.getLong(cursor.getColumnIndex("urltime")));
            img.setUrlsize(cursor.getLong(cursor.getColumnIndex("urlsize")));
            list.add(img);
        }
        cursor.close();
        db.close();
        return list;
    }

    public List<SaveImg> queryByname(String name) {
        SQLiteDatabase db = helper.getReadableDatabase();
        List<SaveImg> list = new ArrayList<SaveImg>();
        // The name is wrapped in % wildcards, so it matches anywhere in the url; for "cat", the
        // pattern %cat% matches "a/cat1.jpg". Results are sorted by url in ascending order.
        Cursor cursor = db.query(MyHelper.TABLE_NAME, new String[] { "_id",
                "url", "urldate", "urltime", "urlsize" }, "url like ? ",
                new String[] { "%" + name +"%" }, null, null, "url asc");
        while (cursor.moveToNext()) {
            SaveImg img = new SaveImg();
            img.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            img.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            img.setUrldate(cursor.getString(cursor
                    .getColumnIndex("urldate")));
            img.setUrltime(cursor.getLong(cursor.getColumnIndex("urltime")));
            img.setUrlsize(cursor.getLong(cursor.getColumnIndex("urlsize")));
            list.add(img);
        }
        cursor.close();
        db.close();
        return list;
    }
}
