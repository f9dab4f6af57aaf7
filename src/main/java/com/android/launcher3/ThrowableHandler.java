package com.android.launcher3;

/**
 * Subclasses receive each Throwable through onError.
 */
public abstract class ThrowableHandler extends BaseDispatcher implements Consumer<Throwable, Unit> {
    public abstract void onError(Throwable cause);
}
