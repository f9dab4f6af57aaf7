package com.android.launcher3;

/**
 * Subclasses receive errors through onError.
 */
public abstract class ThrowableConsumer implements Consumer<Throwable, Unit> {

  public abstract void onError(Throwable e);
}
