// Stand-in: a renamed piece of the hoko blur library (not served): the blur's radius, scheme and
// down-scale, written from its caller SesameLibUtils.kt.
package com.android.launcher3;

import android.content.Context;

public final class BlurOptions {
    public final Context context;
    public int radius = 5;
    public int scheme = 1002;
    public float scale = 4f;

    public BlurOptions(Context context) {
        this.context = context;
    }
}
