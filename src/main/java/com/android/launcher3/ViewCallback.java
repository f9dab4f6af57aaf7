/*
 * Callback for a view being attached, selected or detached.
 */
package com.android.launcher3;

import android.view.View;

public interface ViewCallback {
    void onViewAttached(View view);

    void onViewSelected(View view);

    void onViewDetached(View view);
}
