// Stand-in: a renamed piece of coil 1.x (request.SuccessResult), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class Source {
}
