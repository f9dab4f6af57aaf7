/*
 * Rebuilds a RecordInfo from a Parcel in the SafeParcel layout: an object header giving the end
 * position, then a run of fields, each tagged by a header int whose id picks the reader. Locals
 * start at null, zero or false, so fields absent from the parcel keep those defaults. The eleven
 * collected values then go to the RecordInfo constructor in id order, 2 through 12.
 */
package com.android.launcher3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RecordInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ParcelableMeta meta12 = null;
        ParcelableMeta meta8 = null;
        // Reads the object header and returns the parcel position where this object's fields stop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long long5 = 0;
        boolean flag6 = false;
        String string2 = null;
        ParcelableSettings settings4 = null;
        long long11 = 0;
        String string3 = null;
        long long9 = 0;
        ParcelableMeta meta10 = null;
        String string7 = null;
        while (parcel.dataPosition() < end) {
            // For a header of 0x00080005 the id is 5, and the upper half carries the field's size,
            // here 8 bytes.
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 2:
                    string2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    string3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    settings4 = SafeParcelReader.createParcelable(parcel, header, ParcelableSettings.CREATOR);
                    break;
                case 5:
                    long5 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    flag6 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    string7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    meta8 = SafeParcelReader.createParcelable(parcel, header, ParcelableMeta.CREATOR);
                    break;
                case 9:
                    long9 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    meta10 = SafeParcelReader.createParcelable(parcel, header, ParcelableMeta.CREATOR);
                    break;
                case 11:
                    long11 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    meta12 = SafeParcelReader.createParcelable(parcel, header, ParcelableMeta.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped using their size, so a parcel with extra fields
                    // still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading ran past the object's end, which catches a field size that disagrees
        // with the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RecordInfo(string2, string3, settings4, long5, flag6, string7, meta8, long9, meta10, long11, meta12);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RecordInfo[size];
    }
}
