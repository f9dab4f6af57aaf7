package com.android.launcher3;

import android.os.Handler;

/**
 * Posts each change as message 1, so it is handled on the handler's thread rather than the
 * caller's.
 */
public final class HandlerBooleanNotifier implements Callbacks.BooleanCallback {
    public final Dispatcher holder;

    public HandlerBooleanNotifier(Dispatcher dispatcher) {
        this.holder = dispatcher;
    }

    @Override
    public final void onChanged(boolean z) {
        Handler handler = this.holder.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(z)));
    }
}
