// Stand-in: a renamed piece of material (datepicker.MonthsPagerAdapter's day-click listener), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.view.View;
import android.widget.AdapterView;

public class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final MonthAdapter adapter;
    public final MaterialCalendarGridView grid;

    public GridItemClickListener(MonthAdapter adapter, MaterialCalendarGridView grid) {
        this.adapter = adapter;
        this.grid = grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Long day = grid.getAdapter().getItem(position);
        if (day != null) {
            adapter.onDayClickListener.onDayClick(day);
        }
    }
}
