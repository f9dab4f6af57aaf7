// Stand-in: a renamed piece of coil 1.x (the image loader's object pool), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface ObjectPool {
}
