// Stand-in: a piece of the launcher base (the target told when a deferred load is done), written from its callers in this tree (DeferredLoadRunnable, LoadItemTask); only the members they use.
package com.android.launcher3;

public interface LoadTarget {
    void finishLoad(LoadInfo info);
}
