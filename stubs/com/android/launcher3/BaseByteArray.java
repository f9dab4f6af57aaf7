// Stand-in: a renamed piece of play-services-basement (certificate bytes), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public abstract class BaseByteArray {
    public final byte[] data;

    public BaseByteArray(byte[] data) {
        this.data = data;
    }

    public abstract byte[] getBytes();
}
