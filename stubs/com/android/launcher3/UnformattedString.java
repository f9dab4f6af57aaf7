// Stand-in: a renamed piece of play-services-measurement (a log argument shown as is), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class UnformattedString {
    public final String value;

    public UnformattedString(String value) {
        this.value = value;
    }
}
