/*
 * Rebuilds a ConfigParcel from a Parcel written in the SafeParcel layout. createFromParcel first
 * reads the object header to learn where the object ends. It then reads tagged fields one by one
 * until the parcel position reaches that end, dispatching on each field's id. Any field that is
 * not present keeps a default. newArray supplies typed arrays for the Parcelable machinery.
 */
package com.android.launcher3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object. The loop and the final ensureAtEnd
        // check both rely on it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local below is the value that goes to ConfigParcel when its field id never appears
        // in the parcel. So an empty object gives zeros and nulls, except for the explicit
        // defaults further down.
        long long6 = 0;
        long long7 = 0;
        long long13 = 0;
        long long14 = 0;
        long long22 = 0;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        String string8 = null;
        String string19 = null;
        String string12 = null;
        // This is a boxed Boolean, unlike the flags below, so it can stay null when field 21 is
        // absent. That makes "not sent" distinct from true or false.
        Boolean flag21 = null;
        ArrayList<String> stringList23 = null;
        String string24 = null;
        // Field 11 is not zero by default. It keeps this negative long unless the parcel carries
        // id 11.
        long long11 = -2147483648L;
        String string25 = "";
        boolean flag9 = true;
        boolean flag10 = false;
        int int15 = 0;
        boolean flag16 = true;
        boolean flag17 = true;
        boolean flag18 = false;
        // Reads one field per iteration. If an id occurs more than once, the later occurrence
        // overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header pick the field. For example, a header whose low
            // half is 6 reaches case 6 and is read as a long, whatever its upper bits hold.
            switch(65535 & header) {
                case 2:
                    string2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    string3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    string4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    string5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    long6 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    long7 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    string8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    flag9 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    flag10 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    long11 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    string12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    long13 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 14:
                    long14 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    int15 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    flag16 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 17:
                    flag17 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    flag18 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    string19 = SafeParcelReader.createString(parcel, header);
                    break;
                case 21:
                    flag21 = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 22:
                    long22 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 23:
                    stringList23 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 24:
                    string24 = SafeParcelReader.createString(parcel, header);
                    break;
                case 25:
                    string25 = SafeParcelReader.createString(parcel, header);
                    break;
                // Ids with no case, such as 1, 20 or anything above 25, are skipped using the size
                // in their header. This lets parsing continue with the next field instead of
                // failing.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Checks that reading stopped exactly at end; a mismatch is reported as a parse error
        // rather than returning a partial object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow ascending field id, with no value for id 20. Reordering them would
        // silently swap fields of the same type.
        return new ConfigParcel(string2, string3, string4, string5, long6, long7, string8, flag9, flag10, long11, string12, long13, long14, int15, flag16, flag17, flag18, string19, flag21, long22, stringList23, string24, string25);
    }

    @Override
    public final Object[] newArray(int n) {
        // Returns an array of length n whose slots are all null.
        return new ConfigParcel[n];
    }
}
