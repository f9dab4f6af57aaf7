// Stand-in: a renamed piece of play-services-measurement (user attribute parcel), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings implements Parcelable {
    public static final Creator<ParcelableSettings> CREATOR = new Creator<ParcelableSettings>() {
        @Override
        public ParcelableSettings createFromParcel(Parcel parcel) {
            return new ParcelableSettings(parcel.readValue(ParcelableSettings.class.getClassLoader()));
        }

        @Override
        public ParcelableSettings[] newArray(int size) {
            return new ParcelableSettings[size];
        }
    };
    public final Object value;

    public ParcelableSettings(Object value) {
        this.value = value;
    }

    public Object getCurrent() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(value);
    }
}
