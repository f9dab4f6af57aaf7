/*
 * Resolves a raw start/end pair into start and end, swapping the sides when isRtl is set.
 * Integer.MIN_VALUE in either raw value means unset and leaves that resolved side at its previous
 * value.
 */
package com.android.launcher3;

/**
 * Resolved start/end spacing with RTL support.
 */
public class ResolvedSpacing {
    public int start = 0;
    public int end = 0;
    public int rawStart = Integer.MIN_VALUE;
    public int rawEnd = Integer.MIN_VALUE;
    public int defaultStart = 0;
    public int defaultEnd = 0;
    /**
     * Read only inside setValues, so set it before calling; changing it later does not re-resolve
     * start and end.
     */
    public boolean isRtl = false;
    public boolean hasRawValues = false;

    public void setValues(int rawStart, int rawEnd) {
        this.rawStart = rawStart;
        this.rawEnd = rawEnd;
        hasRawValues = true;
        // Example: with isRtl true, setValues(8, Integer.MIN_VALUE) sets end to 8 and leaves start
        // unchanged.
        if (isRtl) {
            if (rawEnd != Integer.MIN_VALUE) {
                start = rawEnd;
            }
            if (rawStart != Integer.MIN_VALUE) {
                end = rawStart;
            }
        } else {
            if (rawStart != Integer.MIN_VALUE) {
                start = rawStart;
            }
            if (rawEnd != Integer.MIN_VALUE) {
                end = rawEnd;
            }
        }
    }
}
