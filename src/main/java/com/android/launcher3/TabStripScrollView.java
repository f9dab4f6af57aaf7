/*
 * Abstract horizontally scrolling view; subclasses must supply the adapter item-selection
 * callbacks.
 */
package com.android.launcher3;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class TabStripScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {


	
	protected TabStripScrollView(Context context) {
		super(context);
	}
}
