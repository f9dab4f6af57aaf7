package com.android.launcher3;

/**
 * A pair of bit sets that are combined into a single value.
 */
public class IntFlags {
    /**
     * The first set of flags.
     */
    public int flags;

    /**
     * A bit mask that is combined with {@link #flags}.
     */
    public int mask;

    /**
     * @return {@link #flags} and {@link #mask} combined with a bitwise OR.
     */
    public int combinedFlags() {
        // For example, flags 0b0101 and mask 0b0011 combine to 0b0111.
        return flags | mask;
    }
}
