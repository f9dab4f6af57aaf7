package com.android.launcher3;

/**
 * Adds nothing to TokenListener and is marked deprecated.
 */
@Deprecated
public interface DeprecatedMarker2 extends TokenListener {
}
