// Stand-in: a renamed piece of play-services-basement (its parcel helper), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {
    public static void writeCallback(Parcel parcel, Object callback) {
        parcel.writeStrongBinder(callback instanceof IInterface ? ((IInterface) callback).asBinder() : null);
    }
}
