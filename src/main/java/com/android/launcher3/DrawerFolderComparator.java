/*
 * Orders drawer folders by their position field, falling back to a case-insensitive title
 * comparison only when both positions are zero.
 */
package com.android.launcher3;

import com.android.launcher3.allapps.PersonalWorkSlidingTabStrip;

import java.util.Comparator;
import java.util.List;

import projekt.launcher.providers.DrawerFolderInfo;

public final class DrawerFolderComparator implements Comparator {

    public static final DrawerFolderComparator INSTANCE = new DrawerFolderComparator();

    @Override
    public final int compare(Object lhs, Object rhs) {
        DrawerFolderInfo left = (DrawerFolderInfo) lhs;
        DrawerFolderInfo right = (DrawerFolderInfo) rhs;
		final List<DrawerFolderInfo> drawerFolders = PersonalWorkSlidingTabStrip.drawerFolders;
        int i = left.position;
        int i2 = right.position;
        // Zero is treated specially only when both sides are zero; for example, positions 0 and 3
        // compare numerically, so the zero-position folder sorts first.
        if (i != 0 || i2 != 0) {
            return Integer.compare(i, i2);
        }
        // Both folders have no position: order by title.
        return left.title.toString().compareToIgnoreCase(right.title.toString());
    }
}
