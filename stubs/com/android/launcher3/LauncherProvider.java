// Stand-in for the launcher base's home-screen database provider (host program, not in this
// repository): launcher.db with the favorites (desktop and dock items) and workspace screens.
// Only the members the app calls.
package com.android.launcher3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LauncherProvider {
    public final DatabaseHelper dbHelper;
    public final SQLiteOpenHelper openHelper;

    public LauncherProvider(Context context) {
        dbHelper = new DatabaseHelper(context);
        openHelper = dbHelper;
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            super(context, "launcher.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS favorites (_id INTEGER PRIMARY KEY, title TEXT,"
                    + " intent TEXT, container INTEGER, screen INTEGER, cellX INTEGER, cellY INTEGER,"
                    + " spanX INTEGER, spanY INTEGER, itemType INTEGER,"
                    + " appWidgetId INTEGER NOT NULL DEFAULT -1, iconPackage TEXT, iconResource TEXT,"
                    + " icon BLOB, appWidgetProvider TEXT, modified INTEGER NOT NULL DEFAULT 0,"
                    + " restored INTEGER NOT NULL DEFAULT 0, profileId INTEGER DEFAULT 0,"
                    + " rank INTEGER NOT NULL DEFAULT 0, options INTEGER NOT NULL DEFAULT 0)");
            db.execSQL("CREATE TABLE IF NOT EXISTS workspaceScreens (_id INTEGER PRIMARY KEY,"
                    + " screenRank INTEGER, modified INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            resetDatabase(db);
        }

        /** Empties the home screen: the default layout is loaded again on the next start. */
        public void resetDatabase(SQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS favorites");
            db.execSQL("DROP TABLE IF EXISTS workspaceScreens");
            onCreate(db);
        }
    }
}
