/*
 * Callback task that passes its stored item list to bindItemsUpdated when accepted; the list is
 * held by reference, not copied.
 */
package com.android.launcher3;

import java.util.ArrayList;

public final class ItemListAcceptor implements ExecutorProvider.CallbackTask
 {
    public final ArrayList items;

    public ItemListAcceptor(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final void accept(ExecutorProvider.Callbacks callbacks) {
        callbacks.bindItemsUpdated(this.items);
    }
}
