// Stand-in: a renamed piece of coil 1.x (size.ViewSizeResolver), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.view.View;

import kotlin.coroutines.Continuation;

public interface ViewSizeResolver<T extends View> {
    T getView();

    boolean getSubtractPadding();

    Object getSize(Continuation<? super IconKey> continuation);
}
