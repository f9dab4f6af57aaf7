// Stand-in: an unidentified library piece (a stored entry), written from its caller in this tree (ItemStore); only the members it uses.
package com.android.launcher3;

public class StoreEntry {
}
