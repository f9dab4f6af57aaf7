// Stand-in: a renamed piece of recyclical (the data source a handle reads from), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface ItemSource<IT> {
    IT get(int index);
}
