/*
 * A Runnable that calls animateClose(true) on the sheet it holds, for use as a posted or delayed
 * callback.
 */
package com.android.launcher3;

import projekt.launcher.views.EditBottomSheet;

/** Closes the edit sheet once its icon popup is gone. */
public final class CloseSheetRunnable implements Runnable {
    public final EditBottomSheet sheet;

    public CloseSheetRunnable(EditBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void run() {
        sheet.animateClose(true);
    }
}
