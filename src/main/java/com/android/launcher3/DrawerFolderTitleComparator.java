/*
 * Orders drawer folders alphabetically by title, ignoring case, through one shared instance.
 */
package com.android.launcher3;

import java.util.Comparator;

import projekt.launcher.providers.DrawerFolderInfo;

public final class DrawerFolderTitleComparator implements Comparator {
	public static final DrawerFolderTitleComparator INSTANCE = new DrawerFolderTitleComparator();

	@Override
	public final int compare(Object o1, Object o2) {
		// Both arguments must be DrawerFolderInfo or the casts throw ClassCastException; a null
		// title throws NullPointerException.
		ItemInfo first = (DrawerFolderInfo) o1;
		ItemInfo second = (DrawerFolderInfo) o2;
		return first.title.toString().compareToIgnoreCase(second.title.toString());
		}
	}
