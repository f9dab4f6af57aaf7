// Stand-in for the launcher base's icon cache (host program, not in this repository): the
// app_icons.db database of icons and labels of the apps, with the icon and title a user gave an
// app. Only the members the app calls.
package com.android.launcher3;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import java.io.ByteArrayOutputStream;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class IconCache {
    public final IconDB iconDb;
    /** Icon updates queued and not yet done (CountdownRunnable takes one off as each ends). */
    public int pendingUpdates;

    private final Context mContext;
    private IconProvider mIconProvider;

    public IconCache(Context context) {
        mContext = context;
        iconDb = new IconDB(context);
    }

    /**
     * What the cache holds for an app: the icon a user gave it, and its title (the one a user gave
     * it, else the app's own); isValid when it has an icon.
     */
    public static class CacheEntry {
        public Bitmap bitmap;
        public CharSequence title;
        public String packageName;
        public String iconName;
        public boolean isValid;
    }

    public CacheEntry getEntry(LauncherActivityInfo info) {
        if (info == null) return null;
        CacheEntry entry = getEntry(info.getComponentName(), info.getUser());
        if (entry.title == null) entry.title = info.getLabel();
        return entry;
    }

    public CacheEntry getEntry(ItemInfo info) {
        ComponentName cn = info == null ? null : info.getTargetComponent();
        return cn == null ? null : getEntry(cn, info.user);
    }

    private synchronized CacheEntry getEntry(ComponentName cn, UserHandle user) {
        CacheEntry entry = new CacheEntry();
        try (Cursor c = iconDb.openHelper.getReadableDatabase().query(IconDB.TABLE,
                new String[]{"icon", "label", "iconPackage", "iconName"},
                "componentName = ? AND profileId = ?", new String[]{cn.flattenToString(), profileId(user)},
                null, null, null)) {
            if (c.moveToFirst()) {
                byte[] icon = c.getBlob(0);
                entry.bitmap = icon == null ? null : BitmapFactory.decodeByteArray(icon, 0, icon.length);
                entry.title = c.getString(1);
                entry.packageName = c.getString(2);
                entry.iconName = c.getString(3);
                entry.isValid = entry.packageName != null;
            }
        }
        return entry;
    }

    /**
     * Stores what a user gave an app: 1 its icon (drawable, the pack's iconName and iconPackage;
     * a null drawable takes it back), 2 its title, 3 nothing more (both taken back).
     */
    public synchronized void update(int what, int flags, Drawable drawable, ItemInfo item, String title,
            String iconName, String iconPackage) {
        ComponentName cn = item.getTargetComponent();
        if (cn == null) return;
        String[] key = {cn.flattenToString(), profileId(item.user)};
        CacheEntry old = getEntry(cn, item.user);
        boolean exists = old.isValid || old.title != null || old.bitmap != null;
        if (what == 3 || (what == 1 && drawable == null && old.title == null)) {
            iconDb.openHelper.getWritableDatabase().delete(IconDB.TABLE, "componentName = ? AND profileId = ?", key);
            return;
        }
        ContentValues values = new ContentValues();
        values.put("componentName", key[0]);
        values.put("profileId", key[1]);
        values.put("lastUpdated", System.currentTimeMillis());
        if (what == 1) {
            values.put("icon", drawable == null ? null : toPng(drawable));
            values.put("iconPackage", iconPackage);
            values.put("iconName", iconName);
        } else if (what == 2) {
            values.put("label", title);
        }
        if (exists) {
            iconDb.openHelper.getWritableDatabase().update(IconDB.TABLE, values, "componentName = ? AND profileId = ?", key);
        } else {
            iconDb.openHelper.getWritableDatabase().insert(IconDB.TABLE, null, values);
        }
    }

    /**
     * The drawer item's icon, from the icon provider (R.string.icon_provider_class, which applies the
     * icon a user gave the app), and its title, the one a user gave it if any.
     */
    public void getTitleAndIcon(ItemInfoWithIcon item, LauncherActivityInfo info) {
        // Launcher3 serves this from its cache and writes new entries to the database; this stub
        // asks the icon provider on every call and stores nothing.
        Drawable icon = getIconProvider().getIcon(info, mContext.getResources().getDisplayMetrics().densityDpi, false);
        LauncherIcons li = LauncherIcons.obtain(mContext);
        item.iconBitmap = li.toBitmap(icon);
        li.recycle();
        CacheEntry entry = getEntry(info);
        item.title = entry.title != null ? entry.title : info.getLabel();
    }

    /** The item's app icon at full resolution, from the icon provider. */
    public Drawable getDrawable(ItemInfo info, boolean flattenDrawable) {
        LauncherActivityInfo activity = mContext.getSystemService(android.content.pm.LauncherApps.class)
                .resolveActivity(info.getIntent(), info.user);
        return activity == null ? null : getIconProvider().getIcon(activity,
                LauncherAppState.getInstance(mContext).getDeviceProfile().fullResIconDpi, flattenDrawable);
    }

    public synchronized IconProvider getIconProvider() {
        if (mIconProvider == null) mIconProvider = IconProvider.newInstance(mContext);
        return mIconProvider;
    }

    /** The icon of an app without one. */
    public CacheEntry getDefaultIcon(UserHandle user) {
        // The user argument is ignored here, so every profile gets the same unbadged default icon,
        // while Launcher3 badges it for the user.
        CacheEntry entry = new CacheEntry();
        LauncherIcons li = LauncherIcons.obtain(mContext);
        entry.bitmap = li.toBitmap(mContext.getPackageManager().getDefaultActivityIcon());
        li.recycle();
        return entry;
    }

    /** The app was updated: the apps are loaded again, each icon made anew from the apps. */
    public void updateIcons() {
        LauncherAppState app = LauncherAppState.getInstanceNoCreate();
        if (app != null) app.modelLoader.forceReload(-1);
    }

    /** A package changed: what is cached for it is loaded again. */
    public synchronized void removeIconsForPkg(String packageName, UserHandle user) {
        // Launcher3 deletes every row of the package for that user; this stub keeps rows that hold
        // an icon or a label, so what a user gave stays.
        iconDb.openHelper.getWritableDatabase().delete(IconDB.TABLE,
                "componentName LIKE ? AND profileId = ? AND icon IS NULL AND label IS NULL",
                new String[]{packageName + "/%", profileId(user)});
    }

    private String profileId(UserHandle user) {
        UserManager um = mContext.getSystemService(UserManager.class);
        return Long.toString(um.getSerialNumberForUser(user == null ? Process.myUserHandle() : user));
    }

    private static byte[] toPng(Drawable drawable) {
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Drops every cached icon; they are loaded again from the apps. */
    public synchronized void clear() {
        iconDb.clear();
    }

    public static class IconDB {
        public static final String TABLE = "icons";
        public final SQLiteOpenHelper openHelper;

        IconDB(Context context) {
            openHelper = new SQLiteOpenHelper(context, "app_icons.db", null, 2) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (componentName TEXT NOT NULL,"
                            + " profileId INTEGER NOT NULL, lastUpdated INTEGER NOT NULL DEFAULT 0,"
                            + " version INTEGER NOT NULL DEFAULT 0, icon BLOB, label TEXT, iconPackage TEXT, iconName TEXT,"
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

    /** Whether the bitmap is the system's default app icon (which need not be stored). */
    public boolean isIconCached(Bitmap icon, UserHandle user) {
        return icon.sameAs(getDefaultIcon(user).bitmap);
    }

    /** The badge of the user's profile, at the icon size (blank for the main user). */
    public BitmapWithColor getUserBadge(UserHandle user) {
        Drawable badge = mContext.getPackageManager().getUserBadgedIcon(
                new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT), user);
        return BitmapWithColor.fromBitmap(LauncherIcons.obtain(mContext).toBitmap(badge));
    }

    /** The title and icon of an activity, loaded from its app (no icon if it is not installed). */
    public IconPreviewItem getIconInfo(ComponentName component) {
        IconPreviewItem item = new IconPreviewItem();
        item.componentName = component;
        item.intent = IconPreviewItem.makeLaunchIntent(component);
        PackageManager pm = mContext.getPackageManager();
        try {
            ActivityInfo info = pm.getActivityInfo(component, 0);
            item.title = info.loadLabel(pm);
            LauncherIcons icons = LauncherIcons.obtain(mContext);
            item.iconBitmap = icons.toBitmap(info.loadIcon(pm));
            icons.recycle();
        } catch (PackageManager.NameNotFoundException e) {
            item.title = component.getPackageName();
        }
        return item;
    }
}
