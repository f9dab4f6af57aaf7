package com.android.launcher3;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

/** Keeps suppressed exceptions in a registry keyed by references to the suppressing exceptions. */
public final class WeakSuppressionStrategy extends SuppressStrategy {

    public final SuppressedExceptionRegistry cache = new SuppressedExceptionRegistry();

    /**
     * @param exception  The exception, which acts like a key.
     * @param suppressed The suppressed exception, which acts like a value.
     */
    @Override
    public final void suppress(final Throwable exception, final Throwable suppressed) {
        // This check comes before the null check, so passing null for both throws
        // IllegalArgumentException.
        if (suppressed == exception) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }
        Objects.requireNonNull(suppressed, "The suppressed exception cannot be null.");
        SuppressedExceptionRegistry registry = cache;
        // Drop the entries whose keys have been cleared
        while (true) {
            Reference<?> reference = registry.queue.poll();
            if (reference == null) {
                break;
            }
            registry.map.remove(reference);
        }
        // Only the stored key is tied to the queue. The lookup key is not.
        List<Throwable> exceptions = registry.map.get(new WeakKey(exception, null));
        if (exceptions == null) {
            exceptions = new Vector<>(2);
            // If another thread stored a list first, that list is used. Vector keeps concurrent
            // adds synchronized.
            final List<Throwable> pre = registry.map.putIfAbsent(new WeakKey(exception, registry.queue), exceptions);
            if (pre != null) {
                exceptions = pre;
            }
        }
        exceptions.add(suppressed);
    }
}
