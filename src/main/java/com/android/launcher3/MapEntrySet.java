/*
 * Exposes the entries of a MapBuilder as a Set view that reads and removes through the builder
 * rather than holding data of its own. Size, emptiness, membership and iteration all query the
 * shared backing builder, and clear and remove change it directly, so a change through either side
 * shows in the other. Adding is not supported, so add and addAll always throw. removeAll and
 * retainAll call the builder's checkIsMutable before changing anything, and so does remove when it
 * is given an entry.
 */
package com.android.launcher3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapEntrySet<K, V> extends AbstractEntrySet implements Set, KMappedMarker {
    public final MapBuilder<K, V> backing;

    public MapEntrySet(MapBuilder<K, V> backing) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @Override
    public int computeSize() {
        // Size is read from the builder's size field on every call and never cached here.
        int i = this.backing.size;
        return i;
    }

    @Override
    public boolean add(Object obj) {
        // The cast runs first, so a non-entry argument fails with ClassCastException and null
        // fails the null check before UnsupportedOperationException is reached.
        Intrinsics.checkNotNullParameter((Map.Entry) obj, "element");
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        boolean z = false;
        // Accepts plain Map.Entry objects and Kotlin mutable map entries but rejects read-only
        // Kotlin entries (KMappedMarker without KMutableMap.Entry), so contains returns false for
        // those, as it does for null or any non-entry.
        if ((obj instanceof Map.Entry) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableMap.Entry))) {
            z = this.backing.containsEntry((Map.Entry) obj);
        }
        return z;
    }

    @Override
    public boolean containsAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        boolean containsAllEntries = this.backing.containsAllEntries(collection);
        return containsAllEntries;
    }

    @Override
    public boolean isEmpty() {
        boolean isEmpty = this.backing.isEmpty();
        return isEmpty;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        MapBuilder<K, V> mapbuilder = this.backing;
        mapbuilder.getClass();
        return new MapBuilder.EntryIterator<>(mapbuilder);
    }

    @Override
    public final boolean remove(Object obj) {
        boolean z = false;
        // Uses the same entry filter as contains, and anything rejected returns false without the
        // mutability check.
        if ((obj instanceof Map.Entry) && (!(obj instanceof KMappedMarker) || (obj instanceof KMutableMap.Entry))) {
            Map.Entry entry = (Map.Entry) obj;
            Intrinsics.checkNotNullParameter(entry, "element");
            MapBuilder<K, V> mapbuilder = this.backing;
            mapbuilder.getClass();
            Intrinsics.checkNotNullParameter(entry, "entry");
            // The mutability check runs before the key lookup, so it applies even when the entry
            // is absent.
            mapbuilder.checkIsMutable();
            int indexOf = mapbuilder.indexOf((K) entry.getKey());
            if (indexOf < 0) {
                return false;
            }
            V[] vArr = mapbuilder.values;
            Intrinsics.checkNotNull(vArr);
            // Removal needs both key and value to match, and areEqual treats two nulls as equal,
            // so an entry (k, null) is removed by (k, null) but not by (k, 0).
            if (Intrinsics.areEqual(vArr[indexOf], entry.getValue())) {
                mapbuilder.removeAt(indexOf);
                z = true;
            }
            return z;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        this.backing.checkIsMutable();
        // After the mutability check, the superclass's removeAll does the actual work.
        boolean removeAll = super.removeAll(collection);
        return removeAll;
    }

    @Override
    public boolean retainAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        this.backing.checkIsMutable();
        boolean retainAll = super.retainAll(collection);
        return retainAll;
    }
}
