package com.android.launcher3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

public final class LocationRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeader(parcel);
        // Defaults apply to any field absent from the parcel, e.g. interval 3600000 and fastest
        // interval 600000.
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
            // The low 16 bits of the header select the field, e.g. header 0x00040002 gives field
            // 2.
            switch (65535 & header) {
                case 1:
                    priority = ParcelFieldReader.readIntValue(parcel, header);
                    break;
                case 2:
                    interval = ParcelFieldReader.readLongValue(parcel, header);
                    break;
                case 3:
                    fastestInterval = ParcelFieldReader.readLongValue(parcel, header);
                    break;
                case 4:
                    explicitFastestInterval = ParcelFieldReader.readBooleanValue(parcel, header);
                    break;
                case 5:
                    expirationTime = ParcelFieldReader.readLongValue(parcel, header);
                    break;
                case 6:
                    numUpdates = ParcelFieldReader.readIntValue(parcel, header);
                    break;
                case 7:
                    // Float is read directly, so the declared size is checked as 4 bytes first.
                    ParcelFieldReader.assertSize(parcel, header, 4);
                    smallestDisplacement = parcel.readFloat();
                    break;
                case 8:
                    maxWaitTime = ParcelFieldReader.readLongValue(parcel, header);
                    break;
                // Unknown field ids are skipped, so parcels carrying extra fields still decode.
                default:
                    ParcelFieldReader.skipField(parcel, header);
            }
        }

        // Confirms reading stopped at the end offset from the header.
        ParcelFieldReader.checkEnd(parcel, end);
        return new LocationRequest(priority, interval, fastestInterval, explicitFastestInterval, expirationTime, numUpdates, smallestDisplacement, maxWaitTime);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationRequest[size];
    }
}
