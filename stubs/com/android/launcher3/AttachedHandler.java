// Stand-in: an unidentified library piece (a handler bound to a record while attached), written from its caller in this tree (ViewHandlerLambda); only the members it uses.
package com.android.launcher3;

public interface AttachedHandler extends TouchState.Handler {
}
