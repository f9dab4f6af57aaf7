/*
 * Gives an ItemSource of IT a second interface name, adding no methods of its own.
 */
package com.android.launcher3;

public interface ItemProvider<IT> extends ItemSource<IT> {}
