/*
 * Rebuilds a LocationRequest from a Parcel written in the SafeParcel layout. It reads tagged
 * fields until the object's end offset, keeps defaults for any field that is absent, then copies
 * the values onto a fresh request through its setters.
 */
package com.android.launcher3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads and checks the object header, returning the absolute position where this object's
        // fields stop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int priority = 102;
        long interval = 3600000L;
        long fastestInterval = 600000L;
        boolean explicitFastestInterval = false;
        long expirationTime = Long.MAX_VALUE;
        int numUpdates = Integer.MAX_VALUE;
        float smallestDisplacement = 0.0F;
        long maxWaitTime = 0L;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id, so a header whose low half is 3
            // carries the fastest interval; the SafeParcelReader calls use the rest of the header
            // to find the size.
            switch (65535 & header) {
                case 1:
                    priority = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    interval = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    fastestInterval = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    explicitFastestInterval = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    expirationTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    numUpdates = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    // The float's declared size is checked as 4 bytes.
                    smallestDisplacement = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    maxWaitTime = SafeParcelReader.readLong(parcel, header);
                    break;
                // Unknown ids are skipped by their declared size, so fields added by a newer
                // writer do not break reading.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Fails if the loop did not stop exactly on the end offset, which catches a field that
        // overruns the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The field constructor is not public: the request is built through its setters.
        LocationRequest request = LocationRequest.create().setPriority(priority).setInterval(interval)
                .setExpirationTime(expirationTime).setNumUpdates(numUpdates)
                .setSmallestDisplacement(smallestDisplacement).setMaxWaitTime(maxWaitTime);
        // The parcelled fastest interval is applied only when it was marked explicit; otherwise
        // the value the builder already holds is kept and the read one is dropped.
        return explicitFastestInterval ? request.setFastestInterval(fastestInterval) : request;
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed as LocationRequest so that arrays built from this creator hold
        // requests.
        return new LocationRequest[size];
    }
}
