// Stand-in: a renamed piece of androidx.fragment (BackStackState, package-private there), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Parcel;
import android.os.Parcelable;

public final class EntryState implements Parcelable {
    public static final Creator<EntryState> CREATOR = new Creator<EntryState>() {
        @Override
        public EntryState createFromParcel(Parcel in) {
            return new EntryState();
        }

        @Override
        public EntryState[] newArray(int size) {
            return new EntryState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, unlike androidx BackStackState, which parcels its operations;
     * createFromParcel likewise reads nothing back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
