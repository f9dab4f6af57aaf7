// Stand-in: a piece of the launcher base (the background task that loads an item; its work is not in this tree), written from its caller in this tree (DeferredLoadRunnable); only the members it uses.
package com.android.launcher3;

import android.os.AsyncTask;

public class LoadItemTask extends AsyncTask<Void, Void, Void> {
    public final LoadTarget target;
    public final LoadItem item;
    public final LoadInfo info;

    public LoadItemTask(LoadTarget target, LoadItem item, LoadInfo info) {
        this.target = target;
        this.item = item;
        this.info = info;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }
}
