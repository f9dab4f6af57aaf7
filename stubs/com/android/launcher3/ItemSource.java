// Stand-in: a renamed piece of recyclical (the data source a handle reads from), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface ItemSource<IT> {
    IT get(int index);

    void swap(int left, int right);

    java.util.List<IT> getItems();

    void remove(int index);

    /** Puts a row that was swiped away back in place. */
    void restore(int index);

    int indexOf(IT item);
}
