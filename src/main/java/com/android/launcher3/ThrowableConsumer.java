/*
 * Kotlin one-argument function over Throwable, whose subclasses supply the onError handler.
 */
package com.android.launcher3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ThrowableConsumer implements Function1<Throwable, Unit> {

  public abstract void onError(Throwable e);
}
