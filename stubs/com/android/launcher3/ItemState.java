// Stand-in: a renamed piece of androidx.fragment (FragmentState, package-private there), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemState implements Parcelable {
    public static final Creator<ItemState> CREATOR = new Creator<ItemState>() {
        @Override
        public ItemState createFromParcel(Parcel in) {
            return new ItemState();
        }

        @Override
        public ItemState[] newArray(int size) {
            return new ItemState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels nothing; androidx's FragmentState writes the fragment's class, tag and arguments.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
