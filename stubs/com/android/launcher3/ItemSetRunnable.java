// Stand-in: the launcher base's runnable that takes items out of a model session (host program, not in
// this repository).
package com.android.launcher3;

import java.util.HashSet;

public class ItemSetRunnable implements Runnable {
    public final ModelSession session;
    public final HashSet<ItemInfo> items;

    public ItemSetRunnable(ModelSession session, HashSet<ItemInfo> items) {
        this.session = session;
        this.items = items;
    }

    @Override
    public void run() {
        session.dataModel.removeItems(items);
    }
}
