// Stand-in: an unidentified library piece (a value setter type), written from its caller in this tree (TypeConverter); only the members it uses.
package com.android.launcher3;

public interface ValueSetter {
}
