package com.android.launcher3;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.AbstractSet;
import java.util.Set;

/**
 * A set whose size is supplied by its subclasses through {@link #computeSize()}.
 *
 * @param <E> the type of elements maintained by this set.
 */
public abstract class AbstractEntrySet<E> extends AbstractSet<E> implements Set<E>, KMappedMarker {

    public abstract int computeSize();

    /**
     * {@inheritDoc}
     */
    @Override
    public final int size() {
        // Recomputed on every call and never cached, so computeSize runs each time size() is
        // asked.
        return computeSize();
    }
}
