/*
 * A reusable base for Kotlin coroutine context elements that stores one key and forwards fold,
 * get, minusKey and plus to the CoroutineContext.Element default implementations. Subclasses only
 * supply the key through the constructor, and every lookup or combination then behaves as it would
 * for a one-element context identified by that key.
 */
package com.android.launcher3;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements CoroutineContext.Element {
    /**
     * Identity of this element in a coroutine context; get and minusKey compare against it, and
     * when plus joins two elements with equal keys the right-hand one wins.
     */
    private final CoroutineContext.Key<?> key;

    public AbstractContextElement(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> binaryFunction) {
        Intrinsics.checkNotNullParameter(binaryFunction, "operation");
        // A lone element is a context of size one, so the operation is applied exactly once, to
        // the initial value and this element.
        return CoroutineContext.Element.DefaultImpls.fold(this, r, binaryFunction);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Yields this element when the key matches, otherwise null.
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Yields the empty context when the key matches this element, otherwise this element
        // unchanged.
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public CoroutineContext plus(CoroutineContext itemContainer) {
        Intrinsics.checkNotNullParameter(itemContainer, "context");
        return CoroutineContext.Element.DefaultImpls.plus(this, itemContainer);
    }
}
