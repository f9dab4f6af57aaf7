/*
 * Holds compile-time constants; javac inlines them into callers, so code inside an if on a false
 * flag is dropped.
 */
package com.android.launcher3;

/** Flags of this build. */
public final class BuildFlags {
    /** A build for store review; this build is not one. */
    public static final boolean TARGET_REVIEW = false;

    private BuildFlags() {
    }
}
