// Stand-in: a renamed piece of play-services-measurement (conditional user property parcel; only the field its callers read is kept), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class RecordInfo extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<RecordInfo> CREATOR = new RecordInfoCreator();
    public final ParcelableSettings host;

    public RecordInfo(String packageName, String origin, ParcelableSettings host, long creationTimestamp, boolean active,
            String triggerEventName, ParcelableMeta timedOutEvent, long triggerTimeout, ParcelableMeta triggeredEvent,
            long timeToLive, ParcelableMeta expiredEvent) {
        // Every argument but host is dropped, and writeToParcel writes only host, while the real
        // parcel carries all these fields.
        this.host = host;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 4, host, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
