// Stand-in: the launcher base's model update session (host program, not in this repository): changes to
// the model's data, run in order on the model's thread.
package com.android.launcher3;

import android.content.Context;
import android.os.Handler;

public class ModelSession {
    public final Context context;
    public final ExecutorProvider controller;
    public final BgDataLoader dataModel;

    public ModelSession(Context context, ExecutorProvider controller, BgDataLoader dataModel, boolean bindFirst,
            boolean bindAll) {
        this.context = context;
        this.controller = controller;
        this.dataModel = dataModel;
    }

    /** Takes the item out of the model, in order with the session's other changes. */
    public void deleteItem(ItemInfo item) {
        enqueue(() -> dataModel.removeItems(java.util.Collections.singletonList(item)));
    }

    public void enqueue(Runnable change) {
        new Handler(LauncherModel.getWorkerLooper()).post(change);
    }
}
