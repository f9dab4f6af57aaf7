package com.android.launcher3;

/**
 * Declares no members; implementing it only adds a type to check for.
 */
public interface Marker
	{
	}
