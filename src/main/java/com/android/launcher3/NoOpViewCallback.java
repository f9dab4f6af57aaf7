/*
 * ViewCallback whose attach, select and detach hooks do nothing, for callers needing none.
 */
package com.android.launcher3;

import android.view.View;

public class NoOpViewCallback implements ViewCallback {
    @Override
    public void onViewAttached(View view) {

    }

    @Override
    public void onViewSelected(View view) {

    }

    @Override
    public void onViewDetached(View view) {

    }
}
