/*
 * Serializable pair of two nullable values with value-based equality, hashing and a "(first,
 * second)" text form.
 */
package com.android.launcher3;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Pair2<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; otherwise both components must match, with null
        // equal only to null.
        if (this != o) {
            if (!(o instanceof Pair2)) {
                return false;
            }
            Pair2 pair = (Pair2) o;
            if (!Intrinsics.areEqual(this.first, pair.first) || !Intrinsics.areEqual(this.second, pair.second)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        A a = this.first;
        int i = 0;
        // Null counts as 0; example: hashes 2 and 5 give 2 * 31 + 5 = 67.
        int hashCode = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        if (b != null) {
            i = b.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
