// Stand-in: a renamed piece of recyclical (a handle to one item of a data source), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface ItemHandle<IT> {
    void close();

    IT getItem();
}
