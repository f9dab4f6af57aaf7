/*
 * Callback with a no-argument invoke, typed by a View subclass parameter.
 */
package com.android.launcher3;

import android.view.View;

public interface ViewCallback2<T extends View> extends ViewCallback {
    void invoke();
}
