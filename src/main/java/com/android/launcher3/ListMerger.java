/*
 * Merges and freezes list fields of message objects, reading and writing each field by a raw
 * offset. mergeList first makes sure the destination list can grow, storing a mutable copy back
 * into the field when needed, then appends the source. makeImmutableList swaps the stored list for
 * a read-only form or freezes it in place.
 */
package com.android.launcher3;

import com.google.protobuf.Internal.ProtobufList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMerger extends ListFieldSchema {
    /**
     * Runtime class of a JDK unmodifiable list, used to recognize such lists by class.
     */
    public static final Class<?> UNMODIFIABLE_LIST_CLASS =
            Collections.unmodifiableList(Collections.emptyList()).getClass();

    public ListMerger(DefaultConstructorMarker marker) {
        super(null);
    }

    /**
     * Appends the list stored at {@code offset} in {@code from} to the one in {@code message}, first
     * replacing the destination list with a mutable copy where it cannot be appended to.
     */
    @Override
    public final <L> void mergeList(Object message, Object from, long offset) {
        List<L> sourceList = (List<L>) FieldAccess.readField(from, offset);
        int sizeOfSource = sourceList.size();
        List<L> destList = (List<L>) FieldAccess.readField(message, offset);
        // An empty destination is replaced by a new list sized for the source, whose type depends
        // on the destination's kind.
        if (destList.isEmpty()) {
            if (destList instanceof ReadOnlyList) {
                destList = new GrowableList<L>(sizeOfSource);
            } else if (destList instanceof RandomAccessMarker && destList instanceof ProtobufList) {
                destList = ((ProtobufList<L>) destList).mutableCopyWithCapacity(sizeOfSource);
            } else {
                destList = new ArrayList<>(sizeOfSource);
            }
            FieldAccess.writeField(message, offset, destList);
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(destList.getClass())) {
            // A JDK unmodifiable list is copied into an ArrayList with room for both lists.
            List<L> immutableList = destList;
            destList = new ArrayList<L>(destList.size() + sizeOfSource);
            ((List<L>) destList).addAll(immutableList);
            FieldAccess.writeField(message, offset, destList);
        } else if (destList instanceof UnmodifiableListWrapper) {
            // The wrapper's contents are copied into a growable list sized for both lists.
            GrowableList<L> growableList = new GrowableList<L>(destList.size() + sizeOfSource);
            UnmodifiableListWrapper unmodifiableList = (UnmodifiableListWrapper) destList;
            growableList.addAll(growableList.size(), unmodifiableList);
            destList = growableList;
            FieldAccess.writeField(message, offset, destList);
        } else if (destList instanceof RandomAccessMarker && destList instanceof ProtobufList) {
            ProtobufList<L> modifiableList = (ProtobufList<L>) destList;
            // A frozen protobuf list is replaced by a mutable copy; an already modifiable one is
            // appended to in place.
            if (!modifiableList.isModifiable()) {
                int destinationSize = destList.size();
                destList = modifiableList.mutableCopyWithCapacity(destinationSize + sizeOfSource);
                FieldAccess.writeField(message, offset, destList);
            }
        }

        int sizeofDest = destList.size();
        int sizeOfSource2 = sourceList.size();
        // Appends only when both lists have elements.
        if (sizeofDest > 0 && sizeOfSource2 > 0) {
            destList.addAll(sourceList);
        }

        // When the destination was empty, the source list object itself is stored. For example,
        // merging [a] into an empty field stores the source list, not the fresh empty list written
        // above.
        if (sizeofDest > 0) {
            sourceList = destList;
        }
        FieldAccess.writeField(message, offset, sourceList);
    }

    @Override
    public final void makeImmutableList(Object initialMessage, long offset) {
        List<?> mutableList = (List<?>) FieldAccess.readField(initialMessage, offset);
        List<?> immutableList;
        // Lists that offer a read-only form are swapped for it.
        if (mutableList instanceof ReadOnlyList) {
            immutableList = ((ReadOnlyList<?>) mutableList).asReadOnly();
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(mutableList.getClass())) {
            // Already a JDK unmodifiable list, so nothing is stored.
            return;
        } else if ((mutableList instanceof RandomAccessMarker) && (mutableList instanceof ProtobufList)) {
            ProtobufList<?> modifiableList = (ProtobufList<?>) mutableList;
            // Protobuf lists are frozen in place, and the field keeps pointing at the same object.
            if (modifiableList.isModifiable()) {
                modifiableList.makeImmutable();
            }
            return;
        } else {
            // Any other list is wrapped in an unmodifiable view, which still reflects later
            // changes made to the wrapped list.
            immutableList = Collections.unmodifiableList(mutableList);
        }
        FieldAccess.writeField(initialMessage, offset, immutableList);
    }
}
