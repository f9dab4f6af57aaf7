// Stand-in: a renamed piece of datatransport cct (a log event), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class LogEventBase {
    public abstract long getEventTimeMs();

    public abstract Integer getEventCode();

    public abstract long getEventUptimeMs();

    public abstract byte[] getSourceExtension();

    public abstract String getSourceExtensionJsonProto3();

    public abstract long getTimezoneOffsetSeconds();

    public abstract NetworkConnectionInfo getNetworkConnectionInfo();

    public abstract static class Builder {
    }
}
