// Stand-in: a renamed piece of recyclical (the setup's holder of item definitions), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class HolderState {
}
