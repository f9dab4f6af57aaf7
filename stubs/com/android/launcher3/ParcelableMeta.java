// Stand-in: a renamed piece of play-services-measurement (event parcel; none of its fields is read in this tree), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMeta implements Parcelable {
    public static final Creator<ParcelableMeta> CREATOR = new Creator<ParcelableMeta>() {
        @Override
        public ParcelableMeta createFromParcel(Parcel parcel) {
            return new ParcelableMeta();
        }

        @Override
        public ParcelableMeta[] newArray(int size) {
            return new ParcelableMeta[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and CREATOR reads nothing back, unlike the library's event parcel, which
     * carries its fields across.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
