// Stand-in: a renamed piece of okhttp 3 (the factory EventListener.factory(listener) returns), written from
// its caller in this tree (StreamAllocation); only the member it uses.
package com.android.launcher3;

import okhttp3.Call;
import okhttp3.EventListener;

public final class FixedEventListenerFactory implements EventListener.Factory {
    public final EventListener eventListener;

    public FixedEventListenerFactory(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public EventListener create(Call call) {
        return eventListener;
    }
}
