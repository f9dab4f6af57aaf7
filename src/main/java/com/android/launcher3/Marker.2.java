package com.android.launcher3;

/**
 * Has no members and is used only as a type tag.
 */
public interface Marker {
}
