// Stand-in: a renamed piece of coil 1.x (ViewSizeResolver's cancellation handler that removes the pre-draw listener), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CleanupListener implements Function1<Throwable, Unit> {
    public final ViewTreeObserver observer;
    public final PreDrawListener listener;
    public final ViewSizeResolver<?> resolver;

    public CleanupListener(ViewTreeObserver observer, PreDrawListener listener, ViewSizeResolver<?> resolver) {
        this.observer = observer;
        this.listener = listener;
        this.resolver = resolver;
    }

    @Override
    public Unit invoke(Throwable cause) {
        remove(observer, resolver, listener);
        return Unit.INSTANCE;
    }

    static void remove(ViewTreeObserver observer, ViewSizeResolver<?> resolver, PreDrawListener listener) {
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(listener);
        } else {
            resolver.getView().getViewTreeObserver().removeOnPreDrawListener(listener);
        }
    }
}
