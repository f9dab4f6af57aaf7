/*
 * Adds a type parameter to Marker without declaring any members of its own.
 */
package com.android.launcher3;

public interface TypedMarker<T> extends Marker {
}
