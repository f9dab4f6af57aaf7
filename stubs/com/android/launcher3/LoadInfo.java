// Stand-in: a piece of the launcher base (the item info a deferred load reads), written from its callers in this tree (DeferredLoadRunnable, LoadTarget, LoadItemTask); only the members they use.
package com.android.launcher3;

public class LoadInfo extends ItemInfo {
    /** How far (0-100) the widget's app is installed. */
    public int installProgress;
    public int container;
    public int flags;
}
