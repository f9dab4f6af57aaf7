// Stand-in: a renamed piece of play-services-measurement (its main-looper Handler), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler extends Handler {
    public MainThreadHandler(Looper looper) {
        super(looper);
    }
}
