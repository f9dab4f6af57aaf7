// Stand-in: an unidentified library piece (a data object type), written from its caller in this tree (Duplicable); only the members it uses.
package com.android.launcher3;

public interface DataObject {
}
