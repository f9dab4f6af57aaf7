/*
 * Empty interface declaring no methods; implementing it adds no behavior.
 */
package com.android.launcher3;

public interface Marker2 {
}
