/*
 * Empty interface with no methods, used only to mark implementing types.
 */
package com.android.launcher3;

public interface Marker3 {
}
