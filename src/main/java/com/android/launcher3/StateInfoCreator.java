/*
 * Rebuilds a StateInfo from a parcel in SafeParcel format. The header check returns the end
 * position of the object, and the loop reads field headers until that position, storing each value
 * in the local chosen by its field id. Unknown ids are skipped instead of failing, and fields that
 * never appear keep their starting values. The collected values then go to the StateInfo
 * constructor.
 */
package com.android.launcher3;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * @see StateInfo
 */
public final class StateInfoCreator implements Parcelable.Creator<StateInfo> {

    @Override
    public StateInfo createFromParcel(Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);

        // Starting values for fields that are absent: flags default to 1, and every reference
        // stays null.
        int stateFlags = 1;
        PayloadInfo payloadInfo = null;
        IBinder contentResolver = null;
        PendingIntent cancelIntent = null;
        IBinder cancelCallback = null;
        IBinder result = null;

        // Fields may arrive in any order, and a repeated id overwrites the value read before it.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();

            // The low 16 bits of the header hold the field id.
            switch (0xffff & header) {
                case 1: {
                    stateFlags = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    payloadInfo = SafeParcelReader.createParcelable(parcel, header, PayloadInfo.CREATOR);
                    break;
                }
                case 3: {
                    contentResolver = SafeParcelReader.readIBinder(parcel, header);
                    break;
                }
                case 4: {
                    cancelIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                }
                case 5: {
                    cancelCallback = SafeParcelReader.readIBinder(parcel, header);
                    break;
                }
                case 6: {
                    result = SafeParcelReader.readIBinder(parcel, header);
                    break;
                }
                default:
                    // Moves the parcel position past the unknown field's data so the next header
                    // lines up.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Checks that the loop stopped exactly at end before building the result.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StateInfo(stateFlags, payloadInfo, contentResolver, cancelIntent, cancelCallback,
                result);
    }

    @Override
    public StateInfo[] newArray(int size) {
        // Array factory required by Parcelable.Creator; every element starts null.
        return new StateInfo[size];
    }
}
