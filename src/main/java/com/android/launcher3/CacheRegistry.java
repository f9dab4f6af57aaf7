/*
 * Holds named CachedResource entries and tears them all down at once: each is marked closed, its
 * Closeable values are closed, it is released, and then the map is emptied.
 */
package com.android.launcher3;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CacheRegistry {
    public final HashMap<String, CachedResource> entries = new HashMap<>();

    public final void closeAll() {
        for (CachedResource resource : entries.values()) {
            // closed is set before the values are closed and released.
            resource.closed = true;
            Map<String, Object> data = resource.data;
            if (data != null) {
                // Locks the data map so that no other code synchronizing on it runs while its
                // values are being closed.
                synchronized (data) {
                    for (Object obj : resource.data.values()) {
                        if (obj instanceof Closeable) {
                            try {
                                ((Closeable) obj).close();
                            } catch (IOException e) {
                                // An IOException from any close stops the whole loop, so later
                                // resources are not released and entries is not cleared.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
            }
            resource.release();
        }
        entries.clear();
    }
}
