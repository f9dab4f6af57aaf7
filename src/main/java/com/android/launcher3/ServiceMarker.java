/*
 * Marker interface with no methods, used only as a type tag.
 */
package com.android.launcher3;

public interface ServiceMarker {}
