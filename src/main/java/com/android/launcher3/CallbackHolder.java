/*
 * Holds an androidx and a platform cancellation signal, both settable, plus a final empty Callback
 * created per instance.
 */
package com.android.launcher3;

import android.os.CancellationSignal;

public class CallbackHolder {
    public androidx.core.os.CancellationSignal client;
    public final Callback callback;
    public CancellationSignal cancellationSignal;

    {
        callback = new Callback() {
        };
    }

    public interface Callback {}
}
