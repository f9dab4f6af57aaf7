// Stand-in: a renamed piece of androidx.core (util.Consumer, as FontRequestWorker's reply listener), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class ListenerRegistry {
    public interface Listener<T> {
        void onResult(T result);
    }
}
