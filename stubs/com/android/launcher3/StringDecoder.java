// Stand-in for the obfuscator's string runtime (outside code): the entry points some files call,
// answering as StringDecryptor does (no string is decoded).
package com.android.launcher3;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(long id) {
        return StringDecryptor.decrypt(id);
    }

    public static String decodeString(long id) {
        return StringDecryptor.decrypt(id);
    }
}
