// Stand-in: the launcher base's notification badge (its BadgeInfo, and FolderBadgeInfo that sums a
// folder's items; host program, not in this repository): how many notifications an icon shows.
package com.android.launcher3;

public class BadgeInfoCollector {
    public int notificationCount;

    /** Adds an item's badge (null: none) to this one. */
    public void add(BadgeInfoCollector badge) {
        if (badge != null) {
            notificationCount += badge.notificationCount;
        }
    }
}
