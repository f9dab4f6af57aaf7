// Stand-in for the launcher base's icon cache (host program, not in this repository): the
// app_icons.db database of icons and labels loaded from the apps. Only the members the app calls.
package com.android.launcher3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class IconCache {
    public final IconDB iconDb;

    public IconCache(Context context) {
        iconDb = new IconDB(context);
    }

    /** Drops every cached icon; they are loaded again from the apps. */
    public synchronized void clear() {
        iconDb.clear();
    }

    public static class IconDB {
        public static final String TABLE = "icons";
        public final SQLiteOpenHelper openHelper;

        IconDB(Context context) {
            openHelper = new SQLiteOpenHelper(context, "app_icons.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (componentName TEXT NOT NULL,"
                            + " profileId INTEGER NOT NULL, lastUpdated INTEGER NOT NULL DEFAULT 0,"
                            + " version INTEGER NOT NULL DEFAULT 0, icon BLOB, label TEXT,"
                            + " PRIMARY KEY (componentName, profileId))");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    db.execSQL("DROP TABLE IF EXISTS " + TABLE);
                    onCreate(db);
                }
            };
        }

        public void clear() {
            openHelper.getWritableDatabase().delete(TABLE, null, null);
        }
    }
}
