package com.android.launcher3;

import android.content.pm.LauncherActivityInfo;

import java.util.Comparator;

/**
 * Orders launcher activities by label text, ignoring case.
 */
public final class LabelComparator<T> implements Comparator {

    public static final LabelComparator INSTANCE = new LabelComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        LauncherActivityInfo launcherActivityInfo = (LauncherActivityInfo) obj;
        LauncherActivityInfo launcherActivityInfo2 = (LauncherActivityInfo) obj2;
        // Both argument pairs are checked; a null input fails before any label is read.
        NullChecks.checkNotNullParameter(launcherActivityInfo, "info1");
        NullChecks.checkNotNullParameter(launcherActivityInfo2, "info2");
        NullChecks.checkNotNullParameter(launcherActivityInfo, "o1");
        NullChecks.checkNotNullParameter(launcherActivityInfo2, "o2");
        // The true argument requests case-insensitive comparison, so "Maps" and "maps" compare
        // equal.
        return StringComparison.compareTo(launcherActivityInfo.getLabel().toString(), launcherActivityInfo2.getLabel().toString(), true);
    }
}
