package com.android.launcher3;

/**
 * Deprecated marker interface.
 */
@Deprecated
public interface DeprecatedMarker extends Marker {
}
