/*
 * Delivers an event once to the listeners stored under one key in EventBus, removing that key so
 * later events find no list for it.
 */
package com.android.launcher3;

import java.util.ArrayList;

public class ListenerDispatcher implements ListenerRegistry.Listener<EventBus.Event> {
    public final String key;

    public ListenerDispatcher(String str) {
        this.key = str;
    }

    @Override
    public void onResult(EventBus.Event event) {
        ArrayList arrayList;
        synchronized (EventBus.lock) {
            arrayList = EventBus.listeners.get(this.key);
            if (arrayList == null) {
                return;
            }
            EventBus.listeners.remove(this.key);
        }
        // Callbacks run after the lock is released, on the removed list.
        for (int i = 0; i < arrayList.size(); i++) {
            ((ListenerRegistry.Listener) arrayList.get(i)).onResult(event);
        }
    }
}
