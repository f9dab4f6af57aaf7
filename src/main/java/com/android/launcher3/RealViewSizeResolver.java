/*
 * Resolves a view's size for a coroutine caller. getSize first asks SizeCache for a size; if there
 * is none, it suspends on a cancellable continuation and adds a pre-draw listener to the view's
 * ViewTreeObserver, which gets that continuation in order to resume it. A cancellation handler is
 * given the same observer and listener. Equality and hashing cover the view and the
 * subtractPadding flag.
 */
package com.android.launcher3;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * A [SizeResolver] for a [View]. When the size is not available yet, it waits
 * for the view's next pre-draw pass.
 */
public final class RealViewSizeResolver<T extends View> implements ViewSizeResolver<T> {
    public final T view;
    public final boolean subtractPadding;

    public RealViewSizeResolver(T view, boolean subtractPadding) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.subtractPadding = subtractPadding;
    }

    @Override
    public boolean getSubtractPadding() {
        return subtractPadding;
    }

    @Override
    public T getView() {
        return view;
    }

    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o instanceof RealViewSizeResolver) {
            T view = this.view;
            RealViewSizeResolver other =
                    (RealViewSizeResolver) o;
            if (Intrinsics.areEqual(view, other.view) && subtractPadding == other.subtractPadding) {
                return z;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: two resolvers for the same view with the same flag hash alike.
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a view hash of 10 with
        // padding subtracted yields 310 + 1231 = 1541.
        return view.hashCode() * 31 + Boolean.hashCode(subtractPadding);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringHelper.newBuilder("RealViewSizeResolver(view=");
        sb.append(view);
        sb.append(", subtractPadding=");
        sb.append(subtractPadding);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public Object getSize(Continuation<? super IconKey> continuation) {
        Object cached = SizeCache.getCached(this);
        if (cached == null) {
            // Resume mode 1 is the usual cancellable mode of the coroutine library;
            // initCancellability must run before the continuation is handed to listeners.
            CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            cancellable.initCancellability();
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            PreDrawListener listener = new PreDrawListener(viewTreeObserver, cancellable, this);
            viewTreeObserver.addOnPreDrawListener(listener);

            // The cleanup receives the exact observer the listener was added to, not a fresh one
            // from the view.
            cancellable.invokeOnCancellation(new CleanupListener(viewTreeObserver, listener, this));

            // getResult returns the value if the listener has already resumed the continuation,
            // otherwise COROUTINE_SUSPENDED, which the caller's coroutine machinery treats as
            // suspension.
            cached = cancellable.getResult();
            if (cached == CoroutineSingletons.COROUTINE_SUSPENDED) {
                Intrinsics.checkNotNullParameter(continuation, "frame");
            }
        }
        return cached;
    }
}
