package com.android.launcher3;

import android.content.pm.LauncherActivityInfo;

import java.util.Comparator;

public final class LabelComparator<T> implements Comparator {
    @Override
    public int compare(Object t1, Object t2) {
        LauncherActivityInfo info1 = (LauncherActivityInfo) t1;
        LauncherActivityInfo info2 = (LauncherActivityInfo) t2;

        // Case-insensitive comparison of the labels.
        return StringComparison.compare(info1.getLabel().toString(), info2.getLabel().toString(), true);
    }

    /**
     * Stateless, so one shared instance suffices.
     */
    public static final LabelComparator INSTANCE = new LabelComparator();
}
