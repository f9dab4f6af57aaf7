// Stand-in: a renamed piece of coil 1.x (ViewSizeResolver's pre-draw listener that resumes with the size), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.view.ViewTreeObserver;

import kotlinx.coroutines.CancellableContinuationImpl;

public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewTreeObserver observer;
    public final CancellableContinuationImpl continuation;
    public final ViewSizeResolver<?> resolver;
    public boolean resumed;

    public PreDrawListener(ViewTreeObserver observer, CancellableContinuationImpl continuation, ViewSizeResolver<?> resolver) {
        this.observer = observer;
        this.continuation = continuation;
        this.resolver = resolver;
    }

    @Override
    public boolean onPreDraw() {
        PixelSize size = SizeCache.getCached(resolver);
        if (size != null && !resumed) {
            resumed = true;
            CleanupListener.remove(observer, resolver, this);
            continuation.resumeWith(size);
        }
        return true;
    }
}
