/*
 * Task that removes the listener registration stored under a key in a dispatcher request, and
 * reports the outcome through a Boolean TaskCompletionSource.
 */
package com.android.launcher3;

import com.google.android.gms.common.Feature;

public final class ListenerRemovalTask extends ListenerTask<Boolean> {
    public final ListenerContainer.Key<?> key;

    public ListenerRemovalTask(ListenerContainer.Key<?> key, TaskCompletionSource<Boolean> resultSink) {
        super(4, resultSink);
        this.key = key;
    }

    @Override
    public final void handleEvent(CallEvent event, boolean flag) {
    }

    @Override
    public final boolean isSatisfied(Dispatcher.Request<?> request) {
        ListenerRegistration registration = request.listeners.get(this.key);
        // Satisfied only when a registration exists for the key and its register side is ready.
        return registration != null && registration.register.ready;
    }

    @Override
    public final Feature[] getFeatures(Dispatcher.Request<?> request) {
        ListenerRegistration registration = request.listeners.get(this.key);
        if (registration == null) {
            // An unregistered key gives null, not an empty array.
            return null;
        }
        return registration.register.features;
    }

    @Override
    public final void cancel(Dispatcher.Request<?> request) {
        // The registration is removed before unregistering, so a second cancel for the same key
        // finds nothing and reports false.
        ListenerRegistration registration = request.listeners.remove(this.key);
        if (registration != null) {
            ((UnregisterCallImpl) registration.unregister).delegate.action.accept(request.clientHandle, this.resultSink);
            ListenerContainer container = registration.register.container;
            // Clearing the listener and key detaches the container from the removed registration.
            container.listener = null;
            container.key = null;
        } else {
            this.resultSink.setResult(Boolean.FALSE);
        }
    }
}
