/*
 * Marker implementation with no members, for places that need a Marker carrying no data.
 */
package com.android.launcher3;

public class EmptyMarker implements Marker {
}
