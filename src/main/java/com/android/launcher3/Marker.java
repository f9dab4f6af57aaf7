package com.android.launcher3;

/**
 * Marker interface without members.
 */
public interface Marker {
}
