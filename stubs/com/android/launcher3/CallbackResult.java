// Stand-in: an unidentified library piece (the result a callback accepts), written from its caller in this tree (ThrowingCallback); only the members it uses.
package com.android.launcher3;

public class CallbackResult {
}
