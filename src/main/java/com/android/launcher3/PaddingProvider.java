/*
 * Single-method contract that hands a Rect to getInsets for inset values.
 */
package com.android.launcher3;

import android.graphics.Rect;

public interface PaddingProvider{
	void getInsets(Rect calculatedType);
	}
