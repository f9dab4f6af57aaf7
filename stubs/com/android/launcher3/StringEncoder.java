// Stand-in: an unidentified library piece (encodes a string to bytes), written from its caller in this tree
// (KeyValueWriter); only the member it calls.
package com.android.launcher3;

public interface StringEncoder {
    byte[] encodeUtf8(String value);
}
