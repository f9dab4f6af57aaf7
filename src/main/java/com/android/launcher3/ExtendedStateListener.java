/*
 * Marker interface that adds no members to StateCallback.
 */
package com.android.launcher3;

public interface ExtendedStateListener extends StateCallback {
}
