// Stand-in: an unidentified library piece (extra data of a component), written from its caller in this tree (ComponentInfo); only the members it uses.
package com.android.launcher3;

public class ComponentExtra {
}
