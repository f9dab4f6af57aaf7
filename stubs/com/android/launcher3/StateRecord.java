// Stand-in: an unidentified library piece (the record a default item factory creates), written from its callers in this tree (DefaultItemFactory, RecyclerItemsHolder); only the members they use.
package com.android.launcher3;

public class StateRecord {
}
