package com.android.launcher3;

/**
 * Marker interface (also known as tagging interface) implying that its
 * subinterfaces or implementing classes should be treated differently with
 * respect to some other machinery.
 */
public interface EmptyMarker {
}
