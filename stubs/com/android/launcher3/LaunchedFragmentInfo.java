// Stand-in: a renamed piece of androidx.fragment (FragmentManager.LaunchedFragmentInfo, package-private there), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Parcel;
import android.os.Parcelable;

public final class LaunchedFragmentInfo implements Parcelable {
    public static final Creator<LaunchedFragmentInfo> CREATOR = new Creator<LaunchedFragmentInfo>() {
        @Override
        public LaunchedFragmentInfo createFromParcel(Parcel in) {
            return new LaunchedFragmentInfo(in.readString(), in.readInt());
        }

        @Override
        public LaunchedFragmentInfo[] newArray(int size) {
            return new LaunchedFragmentInfo[size];
        }
    };
    public final String who;
    public final int requestCode;

    public LaunchedFragmentInfo(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(who);
        dest.writeInt(requestCode);
    }
}
