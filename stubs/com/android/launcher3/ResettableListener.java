// Stand-in: the listener type of an unplaced library piece (NoOpListener), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface ResettableListener {
    int getValue();

    void onReset();
}
