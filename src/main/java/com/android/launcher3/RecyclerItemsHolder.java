/*
 * Holds item state for a RecyclerView: a new HolderState, an adapter and an empty view that start
 * out null, and a record factory.
 */
package com.android.launcher3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerItemsHolder {
    public final HolderState itemsHolder;
    public ItemSource<?> adapter;
    public Function0<? extends StateRecord> factory;
    public View emptyView;

    public RecyclerItemsHolder(RecyclerView recyclerView) {
        // A null recyclerView throws here, before any field is set.
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.itemsHolder = new HolderState();
        // By default each new record comes from DefaultItemFactory as a fresh StateRecord.
        this.factory = DefaultItemFactory.INSTANCE;
    }
}
