// Stand-in: an unidentified library piece (an entry registered for a class), written from its caller in this tree (ClassRegistry); only the members it uses.
package com.android.launcher3;

public class ClassEntry {
}
