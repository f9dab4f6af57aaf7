/*
 * A single shared function that picks the CoroutineDispatcher out of a coroutine context element.
 */
package com.android.launcher3;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;

public final class TypeCheckLambda extends Lambda implements Function1 {

    public static final TypeCheckLambda INSTANCE = new TypeCheckLambda();

    public TypeCheckLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        CoroutineContext.Element element = (CoroutineContext.Element) o;
        // Any element that is not a dispatcher maps to null, so callers can test the result.
        return (element instanceof CoroutineDispatcher) ? (CoroutineDispatcher) element : null;
    }
}
