// Stand-in: a renamed piece of the protobuf-lite runtime (LazyStringArrayList), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.ArrayList;

public final class GrowableList<E> extends ArrayList<E> {
    /**
     * In this stub, a plain ArrayList, unlike protobuf's LazyStringArrayList, which can be made
     * immutable.
     */
    public GrowableList(int initialCapacity) {
        super(initialCapacity);
    }
}
