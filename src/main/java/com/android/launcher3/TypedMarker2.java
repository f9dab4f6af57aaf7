/*
 * Generic marker interface with one type parameter and no methods.
 */
package com.android.launcher3;

public interface TypedMarker2<T> {
}
