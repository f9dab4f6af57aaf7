/*
 * Keeps a reference to a BaseTransientBottomBar while implementing one of its callback interfaces;
 * adds no methods.
 */
package com.android.launcher3;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarCallback implements BaseTransientBottomBar.wvU8pjBukkyYv {
    public final BaseTransientBottomBar snackbar;

    public SnackbarCallback(BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

}
