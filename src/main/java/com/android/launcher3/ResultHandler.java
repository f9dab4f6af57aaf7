/*
 * Combines KCallable and Function for a result type R without adding members.
 */
package com.android.launcher3;

import kotlin.Function;
import kotlin.reflect.KCallable;

public interface ResultHandler<R> extends KCallable<R>, Function<R> {
}
