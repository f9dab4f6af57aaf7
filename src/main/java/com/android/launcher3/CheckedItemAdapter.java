/*
 * Array adapter over CharSequence items that builds each row with the inherited logic, then marks
 * that position checked in the given list view when the params' checked-items array flags it.
 */
package com.android.launcher3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * An {@link ArrayAdapter} that marks list items as checked according to the checked items of the
 * dialog params.
 */
public class CheckedItemAdapter extends ArrayAdapter<CharSequence> {
    public final AlertController.AlertParams params;
    public final AlertController.RecycleListView listView;

    public CheckedItemAdapter(AlertController.AlertParams params, Context context, int layout, int itemLayout,
                              CharSequence[] items, AlertController.RecycleListView listView) {
        super(context, layout, itemLayout, items);
        this.params = params;
        this.listView = listView;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        final View view = super.getView(i, convertView, parent);
        // A null mCheckedItems means no row is preset. The index is not range-checked, so a
        // non-null array must be at least as long as the item list. Rows are only set checked
        // here, never unchecked.
        if (params.mCheckedItems != null && params.mCheckedItems[i]) {
            listView.setItemChecked(i, true);
        }
        return view;
    }
}
