/*
 * Holds an immutable int code and a String label. Two pairs are equal when both the code and the
 * label match, a pair prints as code:label, and it writes itself as a safe-parcel object with the
 * code in field 1 and the label in field 2.
 */
package com.android.launcher3;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Pairs an int to a String.
 */
public class IntStringPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntStringPair> CREATOR = new IntStringPairCreator();
    public final int code;
    public final String label;

    public IntStringPair(int code, String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof IntStringPair)) {
            return false;
        } else {
            IntStringPair other = (IntStringPair) o;
            if (other.code == this.code && Objects.equal(other.label, this.label)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashing on the code alone agrees with equals, because equal pairs share a code, and
        // pairs that differ only in label share a hash.
        return this.code;
    }

    @Override
    public String toString() {
        int code = this.code;
        String label = this.label;
        // The capacity is the label's printed length, which is "null" when the label is absent,
        // plus room for the code and the colon; for example, 7:abc reserves 3 + 12.
        StringBuilder builder = new StringBuilder(String.valueOf(label).length() + 12);
        builder.append(code);
        builder.append(":");
        builder.append(label);
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns the position that finishObjectHeader needs to write the
        // object's total length, so every field write must come between these two calls.
        int dataPos = SafeParcelWriter.beginObjectHeader(dest);
        int code = this.code;
        SafeParcelWriter.writeInt(dest, 1, code);
        // With false passed here, a null label is left out of the parcel rather than written as a
        // null entry.
        SafeParcelWriter.writeString(dest, 2, this.label, false);
        SafeParcelWriter.finishObjectHeader(dest, dataPos);
    }
}
