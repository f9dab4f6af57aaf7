/*
 * Forwards background state changes to the dispatcher's handler as message 1 carrying the boolean,
 * so they are handled on that handler's thread.
 */
package com.android.launcher3;

import android.os.Handler;
import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class HandlerBooleanNotifier implements BackgroundDetector.BackgroundStateChangeListener {
    public final Dispatcher holder;

    public HandlerBooleanNotifier(Dispatcher dispatcher) {
        this.holder = dispatcher;
    }

    @Override
    public final void onBackgroundStateChanged(boolean z) {
        Handler handler = this.holder.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(z)));
    }
}
