package com.android.launcher3;

/**
 * Provides item data.
 */
public interface ItemDataProvider {

    /**
     * Returns the data of the item this provider backs.
     */
    ItemModel.Data getItemData();
}
