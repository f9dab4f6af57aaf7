/*
 * Sorts launcher activities by label with case ignored; INSTANCE is one shared comparator.
 */
package com.android.launcher3;

import android.content.pm.LauncherActivityInfo;

import java.util.Comparator;

import kotlin.text.StringsKt;

/** Orders apps by their label, ignoring case. */
public final class LabelComparator<T> implements Comparator<LauncherActivityInfo> {

    @Override
    public int compare(LauncherActivityInfo info1, LauncherActivityInfo info2) {
        String s = info1.getLabel().toString();
        String s2 = info2.getLabel().toString();
        // The true flag ignores case, so "Maps" and "maps" compare as 0, and "apps" sorts before
        // "Browser".
        return StringsKt.compareTo(s, s2, true);
    }

    public static final LabelComparator<LauncherActivityInfo> INSTANCE = new LabelComparator<>();
}
