// Stand-in: a renamed piece of datatransport cct (a log event's network connection info), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class NetworkConnectionInfo {
}
