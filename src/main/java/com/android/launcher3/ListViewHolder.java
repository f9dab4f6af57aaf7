/*
 * RecyclerView holder whose item view is a ListView, also kept in a typed field so callers need no
 * cast.
 */
package com.android.launcher3;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

/** View holder wrapping a {@link ListView}. */
public class ListViewHolder extends RecyclerView.ViewHolder {

    public final ListView listView;

    public ListViewHolder(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
