// Stand-in: a renamed piece of coil 1.x (size.SizeResolver), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import kotlin.coroutines.Continuation;

public interface SizeResolver {
    Object size(Continuation<? super IconKey> continuation);
}
