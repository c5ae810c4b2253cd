/*
 * Maps each content URI to one of two tables by its last path segment, then runs query, insert,
 * update or delete on that table through a lazily opened SQLiteOpenHelper database. A URI whose
 * last segment names neither table is refused with IllegalArgumentException before the database is
 * touched. When the database is first created, it gets both tables and one seeded flag row.
 */
package com.altania.tdservicesmgr;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Keeps, in SQLite, the notification white list (NotificationList: name) and the notification
 * flags (NotificationFlags: name, value) that TdNotificationManager reads and writes.
 */
public class TdNotificationContentProvider extends ContentProvider {
    public static final String AUTHORITY = "com.altania.tdservicesmgr.notification";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // Only the helper is built here; the file and tables are made on the first
        // getReadableDatabase or getWritableDatabase call, so provider start does no disk work.
        helper = new SQLiteOpenHelper(getContext(), "td_notification.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE NotificationList (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
                db.execSQL("CREATE TABLE NotificationFlags (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, value INTEGER)");
                // Seeds is_Forbidden with 0, so readers find the flag row before anything has
                // written it.
                db.execSQL("INSERT INTO NotificationFlags (name, value) VALUES (?, ?)", new Object[]{"is_Forbidden", 0});
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(Uri uri) {
        // A URI ending in /NotificationFlags selects that table. Any other last segment, or a URI
        // with no path, fails both equals checks and throws.
        String table = uri.getLastPathSegment();
        if (!"NotificationList".equals(table) && !"NotificationFlags".equals(table)) {
            throw new IllegalArgumentException("unknown uri " + uri);
        }
        return table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No group-by or having is used; the selection and its arguments go straight to SQLite.
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure, so the returned URI then ends in /-1
        // instead of the new row id.
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns the number of rows removed; a null selection deletes every row of the chosen
        // table.
        return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of rows changed; a null selection applies the values to every row of
        // the chosen table.
        return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }
}
