// Stand-in: a renamed piece of material (FloatingActionButton's wrapper of a visibility-changed listener), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface PendingEndCallback {
    void onShown();
}
