/*
 * Client-side Binder proxy for the measurement service. Each method fills a Parcel from
 * obtainParcel with its arguments in a fixed order and sends it under a numeric transaction code.
 * Calls without a result go through transactVoid. The others go through transactForResult, read
 * the reply and then recycle it. Parcel data is positional, so the write order, value types and
 * codes must line up exactly with what the receiving side reads.
 */
package com.android.launcher3;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BaseServiceProxy implements MeasurementServiceInterface {
    public MeasurementServiceProxy(IBinder binder) {
        // The descriptor string names the remote interface and is handed to the base proxy
        // together with the binder.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public void unregisterListener(ConfigParcel config) {
        Parcel data = this.obtainParcel();
        ParcelUtil.writeParcelable(data, config);
        this.transactVoid(4, data);
    }

    @Override
    public void registerListener(ParcelableMeta meta, ConfigParcel config) {
        Parcel data = this.obtainParcel();
        ParcelUtil.writeParcelable(data, meta);
        ParcelUtil.writeParcelable(data, config);
        this.transactVoid(1, data);
    }

    @Override
    public List<RecordInfo> getConditionalUserProperties(String first, String second, String third) {
        List<RecordInfo> recordInfoList = null;
        Parcel data = this.obtainParcel();
        // Strings are written in parameter order, and Parcel.writeString also accepts null.
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        Parcel reply = this.transactForResult(17, data);
        // createTypedArrayList returns null when the reply encodes a null list, so callers can get
        // null rather than an empty list.
        recordInfoList = reply.createTypedArrayList(RecordInfo.CREATOR);
        // The list is fully built before the reply is recycled, so it does not depend on the reply
        // afterwards.
        reply.recycle();
        return recordInfoList;
    }

    @Override
    public String getAppInstanceId(ConfigParcel config) {
        Parcel data = this.obtainParcel();
        ParcelUtil.writeParcelable(data, config);
        Parcel reply = this.transactForResult(11, data);
        // readString yields null if the service wrote a null string.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public byte[] getSerializedPayload(ParcelableMeta meta, String first) {
        Parcel data = this.obtainParcel();
        ParcelUtil.writeParcelable(data, meta);
        data.writeString(first);
        Parcel reply = this.transactForResult(9, data);
        // createByteArray returns null when the reply holds a null array.
        byte[] payload = reply.createByteArray();
        reply.recycle();
        return payload;
    }

    @Override
    public void setConsent(Bundle bundle, ConfigParcel config) {
        Parcel data = this.obtainParcel();
        ParcelUtil.writeParcelable(data, bundle);
        ParcelUtil.writeParcelable(data, config);
        this.transactVoid(19, data);
    }

    @Override
    public List<RecordInfo> getConditionalUserPropertiesByOrigin(
            String first, String second, ConfigParcel config) {
        List<RecordInfo> recordInfoList = null;
        Parcel data = this.obtainParcel();
        data.writeString(first);
        data.writeString(second);
        ParcelUtil.writeParcelable(data, config);
        Parcel reply = this.transactForResult(16, data);
        recordInfoList = reply.createTypedArrayList(RecordInfo.CREATOR);
        reply.recycle();
        return recordInfoList;
    }

    @Override
    public List<ParcelableSettings> getUserProperties(
            String first, String second, String third, boolean flag) {
        List<ParcelableSettings> settingsList = null;
        Parcel data = this.obtainParcel();
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        ClassLoader loader = ParcelUtil.classLoader;
        // The boolean is sent as an int, so flag true writes 1 and false writes 0.
        data.writeInt(flag ? 1 : 0);
        Parcel reply = this.transactForResult(15, data);
        settingsList = reply.createTypedArrayList(ParcelableSettings.CREATOR);
        reply.recycle();
        return settingsList;
    }

    @Override
    public void clearConditionalUserProperty(long value, String first, String second, String third) {
        Parcel data = this.obtainParcel();
        // The long goes first, ahead of the three strings, and reordering these writes would shift
        // every value the service reads.
        data.writeLong(value);
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        this.transactVoid(10, data);
    }

    @Override
    public List<ParcelableSettings> getUserPropertiesSimple(
            String first, String second, boolean flag, ConfigParcel config) {
        List<ParcelableSettings> settingsList = null;
        Parcel data = this.obtainParcel();
        data.writeString(first);
        data.writeString(second);
        ClassLoader loader = ParcelUtil.classLoader;
        data.writeInt(flag ? 1 : 0);
        // Here config follows the boolean, the reverse of the order used for the strings-only
        // variant above.
        ParcelUtil.writeParcelable(data, config);
        Parcel reply = this.transactForResult(14, data);
        settingsList = reply.createTypedArrayList(ParcelableSettings.CREATOR);
        reply.recycle();
        return settingsList;
    }

    @Override
    public void setConditionalUserProperty(ParcelableSettings settings, ConfigParcel config) {
        Parcel data = this.obtainParcel();
        ParcelUtil.writeParcelable(data, settings);
        ParcelUtil.writeParcelable(data, config);
        this.transactVoid(2, data);
    }

    @Override
    public void resetData(ConfigParcel config) {
        Parcel data = this.obtainParcel();
        ParcelUtil.writeParcelable(data, config);
        this.transactVoid(6, data);
    }

    @Override
    public void logEvent(RecordInfo record, ConfigParcel config) {
        Parcel data = this.obtainParcel();
        ParcelUtil.writeParcelable(data, record);
        ParcelUtil.writeParcelable(data, config);
        this.transactVoid(12, data);
    }

    @Override
    public void getCachedAppInstanceId(ConfigParcel config) {
        Parcel data = this.obtainParcel();
        ParcelUtil.writeParcelable(data, config);
        // Nothing is read back, so any value produced for code 18 never reaches the caller through
        // this method.
        this.transactVoid(18, data);
    }

    @Override
    public void getGmpAppId(ConfigParcel config) {
        Parcel data = this.obtainParcel();
        ParcelUtil.writeParcelable(data, config);
        // Like code 18, this call returns nothing to the caller despite the getter-style name.
        this.transactVoid(20, data);
    }
}
