// Stand-in: a renamed piece of play-services-measurement (the empty summary its logger compares against), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.util.Pair;

public final class Missing {
    public static final Pair<String, Long> EMPTY = new Pair<>("", 0L);
}
