/*
 * Computes a subclass's bytes lazily through computeBytes and holds them only weakly, so the
 * garbage collector may reclaim them and a later getBytes call then computes them again.
 */
package com.android.launcher3;

import java.lang.ref.WeakReference;

public abstract class CachedBytes extends BaseByteArray {

    public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);

    // Weakly held cache of the computed bytes.
    public WeakReference<byte[]> cachedBytes;

    public CachedBytes(byte[] data) {
        super(data);
        cachedBytes = EMPTY_REF;
    }

    public abstract byte[] computeBytes();

    @Override
    public final byte[] getBytes() {
        byte[] bytes;
        // The lock keeps two threads from computing at once, and the local variable keeps the
        // array strongly reachable until it is returned.
        synchronized (this) {
            bytes = cachedBytes.get();
            if (bytes == null) {
                bytes = computeBytes();
                cachedBytes = new WeakReference<>(bytes);
            }
        }
        return bytes;
    }
}
