/*
 * Callable that loads a Lottie composition synchronously from a raw resource. It prefers the
 * weakly held context and falls back to the strongly held one.
 */
package com.android.launcher3;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class WeakContextCallable implements Callable {
    public final WeakReference contextRef;
    public final Context fallbackContext;
    public final int requestId;
    public final String key;

    public WeakContextCallable(WeakReference contextRef, Context fallbackContext, int requestId, String key) {
        this.contextRef = contextRef;
        this.fallbackContext = fallbackContext;
        this.requestId = requestId;
        this.key = key;

    }

    @Override
    public Object call() {
        Context context = (Context) contextRef.get();
        // The weak reference is cleared once its context is garbage-collected. The fallback
        // context lets the load go ahead anyway.
        if (context == null) {
            context = fallbackContext;
        }
        // Runs on whatever thread invokes call. requestId is the raw resource id and key is used
        // as the composition cache key.
        Object result = LottieCompositionFactory.fromRawResSync(context, requestId, key);
        return result;
    }
}
