/*
 * Abstract base for bitmap loaders in which every method is a no-op: getRequest yields null, the
 * callbacks do nothing, and both load methods return Unit.INSTANCE at once. Because they never
 * return the coroutine-suspended marker, a caller using the continuation-style signatures sees
 * them finish without suspending.
 */
package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BitmapLoader2 {
    public BitmapLoader2() {
    }

    /**
     * Marker overload that only delegates to the no-argument constructor.
     */
    public BitmapLoader2(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public Request getRequest() {
        return null;
    }

    public void onBitmapLoaded(Drawable drawable, Bitmap bitmap) {
    }

    public void clear() {
    }

    public Object loadFromSource(Source source,
                                 Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public Object loadFromUri(UriSource uri,
                              Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
