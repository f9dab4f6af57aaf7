// Stand-in: the launcher base's grid size migration (host program, not in this repository): the desktop
// items of a screen are checked against the new grid; those that no longer fit are removed.
package com.android.launcher3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class FavoritesDbBase {
    public final Context context;
    public final InvariantDeviceProfile idp;
    public final HashSet<String> validPackages;
    public final Point sourceSize;
    public final Point targetSize;
    public final ArrayList<ItemRecord> itemsToRemove = new ArrayList<>();
    public final ArrayList<Long> idsToRemove = new ArrayList<>();

    public FavoritesDbBase(Context context, InvariantDeviceProfile idp, HashSet<String> validPackages,
            Point sourceSize, Point targetSize) {
        this.context = context;
        this.idp = idp;
        this.validPackages = validPackages;
        this.sourceSize = sourceSize;
        this.targetSize = targetSize;
    }

    /** The installed packages. */
    public static HashSet<String> getValidPackages(Context context) {
        HashSet<String> packages = new HashSet<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            packages.add(info.packageName);
        }
        return packages;
    }

    public abstract Cursor queryFavorites(String[] columns, String selection);

    /** Keeps the screen's items that fit the target grid (marked modified) and drops the others. */
    public void processScreen(long screenId) {
        for (ItemRecord item : loadItems(screenId)) {
            if (item.cellX + item.spanX > targetSize.x || item.cellY + item.spanY > targetSize.y) {
                itemsToRemove.add(item);
            } else {
                markModified(item);
            }
        }
    }

    /** The desktop items (container -100) on the screen. */
    public ArrayList<ItemRecord> loadItems(long screenId) {
        ArrayList<ItemRecord> items = new ArrayList<>();
        try (Cursor c = queryFavorites(new String[]{"_id", "container", "screen", "cellX", "cellY", "spanX", "spanY"}, null)) {
            while (c != null && c.moveToNext()) {
                if (c.getLong(1) == -100 && c.getLong(2) == screenId) {
                    items.add(new ItemRecord(c.getLong(0), screenId, c.getInt(3), c.getInt(4), c.getInt(5), c.getInt(6)));
                }
            }
        }
        return items;
    }

    public void markModified(ItemRecord item) {
    }
}
