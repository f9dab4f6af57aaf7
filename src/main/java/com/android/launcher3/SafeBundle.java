/*
 * Wraps an Android Bundle so it can be written as a SafeParcel and read through typed getters that
 * delegate to the bundle. Writing sends a copy of the bundle as field 2 inside an object header.
 * CREATOR is the BundleCreator used when reading one back.
 */
package com.android.launcher3;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

public final class SafeBundle extends AbstractSafeParcelable implements Iterable<String> {
    public final Bundle bundle;
    public static final Parcelable.Creator<SafeBundle> CREATOR = new BundleCreator();

    public SafeBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public final Object getValue(String key) {
        return this.bundle.get(key);
    }

    @Override
    public final Iterator<String> iterator() {
        return new BundleKeyIterator(this);
    }

    /**
     * Unlike the numeric getters, a missing key yields null here.
     */
    public final String getStringValue(String key) {
        return this.bundle.getString(key);
    }

    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    /**
     * Bundle.getDouble returns 0.0 for a missing key or a value of another type, so this never
     * returns null.
     */
    public final Double getDoubleValue(String key) {
        return Double.valueOf(this.bundle.getDouble(key));
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    /**
     * Likewise, a missing key gives 0, never null.
     */
    public final Long getLongValue(String key) {
        return Long.valueOf(this.bundle.getLong(key));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 2, copyBundle(), false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
