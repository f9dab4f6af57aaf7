// Stand-in: a renamed piece of firebase-installations (FirebaseInstallations), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.Executor;

public class InstallationIdService {
    public static final Object LOCK = new Object();
    public final AppContextHolder app;
    public final InstallationStore store;
    public final Executor executor;
    public volatile InstallationEntry published;

    public InstallationIdService(AppContextHolder app, InstallationStore store, Executor executor) {
        this.app = app;
        this.store = store;
        this.executor = executor;
    }

    /** A random id: 16 bytes of a UUID, the first 4 bits 0111, 22 characters of URL-safe base64. */
    public String createId(InstallationEntry entry) {
        UUID uuid = UUID.randomUUID();
        byte[] bytes = ByteBuffer.allocate(17).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
        bytes[16] = bytes[0];
        bytes[0] = (byte) ((bytes[0] & 0x0F) | 0x70);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP).substring(0, 22);
    }

    public void publishEntry(InstallationEntry entry) {
        published = entry;
    }
}
