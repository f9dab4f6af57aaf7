// Stand-in: an unidentified library piece (holder of the UTF-8 string encoder), written from its caller in
// this tree (KeyValueWriter); only the member it reads.
package com.android.launcher3;

import java.nio.charset.StandardCharsets;

public final class Encoders {
    public static final StringEncoder UTF8 = value -> value.getBytes(StandardCharsets.UTF_8);
}
