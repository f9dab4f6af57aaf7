// Stand-in: a renamed piece of an unplaced library (a piecewise function: sorted breakpoints and
// their values), written from its caller SesameLibUtils.kt.
package com.android.launcher3;

public final class Segment {
    public final int[] breakpoints;
    public final float[] values;

    public Segment(int[] breakpoints, float[] values) {
        this.breakpoints = breakpoints;
        this.values = values;
    }
}
