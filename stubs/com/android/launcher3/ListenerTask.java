// Stand-in: a renamed piece of play-services-base (the base of its listener calls), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import com.google.android.gms.common.Feature;

public abstract class ListenerTask<T> {
    public final int code;
    public final TaskCompletionSource<T> resultSink;

    public ListenerTask(int code, TaskCompletionSource<T> resultSink) {
        this.code = code;
        this.resultSink = resultSink;
    }

    public abstract void handleEvent(CallEvent event, boolean flag);

    public abstract boolean isSatisfied(Dispatcher.Request<?> request);

    public abstract Feature[] getFeatures(Dispatcher.Request<?> request);

    public abstract void cancel(Dispatcher.Request<?> request);
}
