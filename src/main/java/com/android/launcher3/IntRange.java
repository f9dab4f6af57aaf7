package com.android.launcher3;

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
        if (this.first != ((IntRange) other).first || this.last != ((IntRange) other).last) {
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
        return (this.first * 31) + this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        // Empty ranges print their raw ends, for example 1..0.
        return this.first + ".." + this.last;
    }
}
