// Stand-in: a renamed piece of play-services-measurement (AppMetadata parcel; only its first field, which its callers read, is kept), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class ConfigParcel extends AbstractSafeParcelable {
    public final String payload;

    /**
     * Arguments after payload are ignored; the library's app metadata parcel keeps and writes all
     * of them.
     */
    public ConfigParcel(String payload, String s3, String s4, String s5, long l6, long l7, String s8, boolean b9, boolean b10,
            long l11, String s12, long l13, long l14, int i15, boolean b16, boolean b17, boolean b18, String s19, Boolean b21,
            long l22, List<String> list23, String s24, String s25) {
        this.payload = payload;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, payload, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
