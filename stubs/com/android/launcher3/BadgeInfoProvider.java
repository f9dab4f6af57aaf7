// Stand-in: the launcher base's source of notification badges (its popup data provider, reached from the
// launcher; host program, not in this repository).
package com.android.launcher3;

public interface BadgeInfoProvider {
    /** The item's badge, or null when its app shows no notifications. */
    BadgeInfoCollector getBadgeInfoForItem(ItemInfo info);
}
