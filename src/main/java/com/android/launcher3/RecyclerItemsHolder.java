package com.android.launcher3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemsHolder {
    public final HolderState itemsHolder;
    public ItemSource<?> adapter;
    public ValueFactory<? extends StateRecord> factory;
    public View emptyView;

    /**
     * The view is only null-checked and not stored; the factory starts as the default.
     */
    public RecyclerItemsHolder(RecyclerView recyclerView) {
        NullChecks.checkParameterNotNull(recyclerView, "recyclerView");
        this.itemsHolder = new HolderState();
        this.factory = DefaultItemFactory.INSTANCE;
    }
}
