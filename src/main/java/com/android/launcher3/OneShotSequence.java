/*
 * Wraps a Kotlin sequence so that it can be iterated only once; a second iterator call throws
 * IllegalStateException.
 */
package com.android.launcher3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OneShotSequence<T> implements Sequence<T> {
	public final AtomicReference<Sequence<T>> sourceRef;

	@SuppressWarnings("unchecked")
	public OneShotSequence(Sequence<? extends T> source) {
		Intrinsics.checkNotNullParameter(source, "sequence");
		this.sourceRef = new AtomicReference<>((Sequence<T>) source);
	}

	@Override
	public Iterator<T> iterator() {
		// getAndSet swaps in null atomically, so among concurrent callers exactly one receives the
		// source.
		Sequence<T> sequence = sourceRef.getAndSet(null);
		if (sequence == null) {
			throw new IllegalStateException("This sequence can be consumed only once.");
		}
		return sequence.iterator();
	}
}
