// Stand-in: a renamed piece of play-services-measurement (MD5 digest helper), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtils {
    public static MessageDigest getMd5Digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
