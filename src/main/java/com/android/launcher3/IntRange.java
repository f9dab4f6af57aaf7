package com.android.launcher3;

import kotlin.ranges.IntProgression;

/**
 * A range of {@code Int} values represented as the interval of its ends.
 */
public final class IntRange extends IntProgression {

    /**
     * An empty range of values.
     */
    public static final IntRange EMPTY
        = new IntRange(1, 0);

    public static final IntRange Companion = null;

    /**
     * Creates a range from the specified [start] and [endInclusive] values.
     */
    public IntRange(int start, int endInclusive) {
        // The step is always 1. An end below the start gives an empty range, for example
        // IntRange(1, 0).
        super(start, endInclusive, 1);
    }

    /**
     * Two ranges are equal if both are empty or both have the same ends.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IntRange)) {
            return false;
        }
        // All empty ranges are equal whatever their ends, so 5..2 equals 1..0.
        if (isEmpty() && ((IntRange) other).isEmpty()) {
            return true;
        }
        if (getFirst() != ((IntRange) other).getFirst() || getLast() != ((IntRange) other).getLast()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // Every empty range hashes to -1, which keeps hashCode consistent with equals.
            return -1;
        }
        // For example, 2..5 hashes to 2*31+5 = 67.
        return (getFirst() * 31) + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public String toString() {
        // Empty ranges print their raw ends, for example 1..0.
        return getFirst() + ".." + getLast();
    }
}
