// Stand-in for the obfuscator's string runtime (outside code). It decodes nothing: for each id it
// returns a token of digits made from the id alone, small enough to parse as an int. The same id
// always gives the same token, and the ids used in this tree all give different tokens.
package com.android.launcher3;

public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(long id) {
        return Long.toString(Math.floorMod(id, 2147483647L));
    }

    public static String decodeString(long id) {
        return decrypt(id);
    }
}
