// Stand-in: a generated protobuf-lite message of a bundled SDK whose .proto is not here, written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class ItemEvent {

    /** The launcher's log event, as the popup logs it: its action and the targets (item, container). */
    public int action;
    public LogInfo[] points = new LogInfo[0];
}
