// Stand-in: a renamed piece of material (datepicker.MaterialCalendarGridView, package-private there), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MaterialCalendarGridView extends GridView {
    public MaterialCalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public MonthGridAdapter getAdapter() {
        return (MonthGridAdapter) super.getAdapter();
    }
}
