package com.android.launcher3;

/**
 * An integer mapper that does not map any value.
 */
public abstract class IdentityMapper {
    /**
     * Shared instance that returns every value unchanged.
     */
    public static IdentityMapper IDENTITY = new IdentityMapper(){};

    public int apply(int value) {
        return value;
    }
}
