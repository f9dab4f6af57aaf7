// Stand-in: a piece of the launcher base (the item a deferred load fills), written from its callers in this tree (DeferredLoadRunnable, LoadItemTask); only the members they use.
package com.android.launcher3;

public class LoadItem {
}
