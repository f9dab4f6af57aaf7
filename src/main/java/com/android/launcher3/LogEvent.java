/*
 * Immutable value holding one logged event's wall and uptime timestamps, code, source extension
 * bytes or JSON text, timezone offset and network info, read through the LogEventBase getters.
 * Equality and hashing cover all seven fields and compare the byte array by content. The nested
 * Builder only carries a boxed or reference field for each value.
 */
package com.android.launcher3;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {

    public final long eventTimeMs;
    /**
     * Nullable; equals treats two null codes as equal, and hashCode counts a null code as 0.
     */
    public final Integer eventCode;
    public final long eventUptimeMs;
    /**
     * Stored as given, not copied, and the getter returns this same array, so changes made through
     * either reference show up in equals and hashCode.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;

    /**
     * Private, so only code inside this class, including its nested Builder, can call it.
     */
    private LogEvent(
            long eventTimeMs,
            Integer eventCode,
            long eventUptimeMs,
            byte[] sourceExtension,
            String sourceExtensionJsonProto3,
            long timezoneOffsetSeconds,
            NetworkConnectionInfo networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public final long getEventUptimeMs() {
        return eventUptimeMs;
    }

    @Override
    public final NetworkConnectionInfo getNetworkConnectionInfo() {
        return networkConnectionInfo;
    }

    @Override
    public final Integer getEventCode() {
        return eventCode;
    }

    @Override
    public final long getTimezoneOffsetSeconds() {
        return timezoneOffsetSeconds;
    }

    @Override
    public final String getSourceExtensionJsonProto3() {
        return sourceExtensionJsonProto3;
    }

    @Override
    public final byte[] getSourceExtension() {
        return sourceExtension;
    }

    @Override
    public final long getEventTimeMs() {
        return eventTimeMs;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LogEventBase, not just LogEvent, and compares field by field through the
        // getters, returning false at the first mismatch.
        if (o instanceof LogEventBase) {
            LogEventBase that = (LogEventBase) o;
            if (eventTimeMs == that.getEventTimeMs()) {
                Integer num = eventCode;
                // Arrays.equals compares byte content, and two null arrays match; for another
                // LogEvent the array field is read directly instead of through the getter.
                if ((num != null ? num.equals(that.getEventCode())
                        : that.getEventCode() == null) && eventUptimeMs == that.getEventUptimeMs() && Arrays.equals(
                        sourceExtension, o instanceof LogEvent ? ((LogEvent) o).sourceExtension
                                : that.getSourceExtension())) {
                    String str = sourceExtensionJsonProto3;
                    if ((str != null ? str.equals(that.getSourceExtensionJsonProto3())
                            : that.getSourceExtensionJsonProto3() == null)
                            && timezoneOffsetSeconds == that.getTimezoneOffsetSeconds()) {
                        NetworkConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
                        NetworkConnectionInfo otherInfo = that.getNetworkConnectionInfo();
                        if (networkConnectionInfo == null ? otherInfo == null
                                : networkConnectionInfo.equals(otherInfo)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.eventTimeMs;
        // Each long is folded to an int as its high 32 bits XOR its low 32 bits, e.g. 0x100000002
        // gives 1 ^ 2 = 3. Each field is XORed into the running value, which is then multiplied by
        // 1000003, starting from 1000003; the last field is only XORed in.
        int i = (((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003;
        Integer num = this.eventCode;
        // Null object fields count as 0, matching equals, which treats null as equal only to null.
        int hashCode = num == null ? 0 : num.hashCode();
        long j2 = this.eventUptimeMs;
        int hashCode2 = (((((i ^ hashCode) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ Arrays.hashCode(
                this.sourceExtension)) * 1000003;
        String str = this.sourceExtensionJsonProto3;
        int hashCode3 = str == null ? 0 : str.hashCode();
        long j3 = this.timezoneOffsetSeconds;
        int i2 = (((hashCode2 ^ hashCode3) * 1000003) ^ ((int) (j3 ^ (j3 >>> 32)))) * 1000003;
        NetworkConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
        return i2 ^ (networkConnectionInfo != null ? networkConnectionInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringHelper.newBuilder("LogEvent{eventTimeMs=");
        sb.append(this.eventTimeMs);
        sb.append(", eventCode=");
        sb.append(this.eventCode);
        sb.append(", eventUptimeMs=");
        sb.append(this.eventUptimeMs);
        sb.append(", sourceExtension=");
        // Prints the byte values rather than the array's identity; a null array prints as null.
        sb.append(Arrays.toString(this.sourceExtension));
        sb.append(", sourceExtensionJsonProto3=");
        sb.append(this.sourceExtensionJsonProto3);
        sb.append(", timezoneOffsetSeconds=");
        sb.append(this.timezoneOffsetSeconds);
        sb.append(", networkConnectionInfo=");
        sb.append(this.networkConnectionInfo);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Every field is boxed or a reference type, so each starts as null and an unset value can be
     * told apart from zero.
     */
    public static final class Builder extends LogEventBase.Builder {

        public Long eventTimeMs;
        public Integer eventCode;
        public Long eventUptimeMs;
        public byte[] sourceExtension;
        public String sourceExtensionJsonProto3;
        public Long timezoneOffsetSeconds;
        public NetworkConnectionInfo networkConnectionInfo;

    }
}
