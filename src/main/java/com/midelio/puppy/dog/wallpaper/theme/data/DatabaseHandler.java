/*
 * Stores favourite wallpaper URLs in a single SQLite table; SQLiteOpenHelper opens the file lazily
 * and calls onCreate on first use to build the table. Rows are added and deleted by URL value, and
 * getAllRecords reads every URL back sorted by the auto-increment id. Each call opens the helper's
 * shared database connection rather than holding one in a field.
 */
package com.midelio.puppy.dog.wallpaper.theme.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Keeps the favourite wallpaper URLs, one row each, in the order they were saved.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "favourites.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_FAVOURITE = "favourite";
    private static final String KEY_ID = "id";
    private static final String KEY_URL = "url";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses a deleted row's id, so sorting by id keeps save order after
        // deletions; url has no UNIQUE constraint.
        db.execSQL("CREATE TABLE " + TABLE_FAVOURITE + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_URL + " TEXT)");
    }

    /**
     * Only version 1 exists; raising DATABASE_VERSION would call this with existing rows left
     * untouched.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addRecord(String url) {
        ContentValues values = new ContentValues();
        values.put(KEY_URL, url);
        // Saving the same URL twice creates two rows; insert reports failure by returning -1
        // rather than throwing.
        getWritableDatabase().insert(TABLE_FAVOURITE, null, values);
    }

    public void deleteRecord(String url) {
        // Removes every row with exactly this URL, duplicates included; an unknown URL deletes
        // nothing. The ? placeholder binds the value, so a quote as in it's needs no escaping.
        getWritableDatabase().delete(TABLE_FAVOURITE, KEY_URL + " = ?", new String[]{url});
    }

    public ArrayList<String> getAllRecords() {
        ArrayList<String> list = new ArrayList<>();
        // Only the url column is selected, ordered by id ascending, which is why column index 0
        // below reads the URL.
        Cursor cursor = getReadableDatabase().query(TABLE_FAVOURITE, new String[]{KEY_URL}, null, null, null, null, KEY_ID);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }
}
