// Stand-in: a renamed piece of okio (its table of hex digits), written from its caller SesameLibUtils.kt.
package com.android.launcher3;

public final class HexDigits {
    public static final char[] digits = "0123456789abcdef".toCharArray();

    private HexDigits() {
    }
}
