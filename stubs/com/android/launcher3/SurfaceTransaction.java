// Stand-in: the launcher base's surface transaction wrapper (host program, not in this repository): a
// transaction and the app window's surface (leash) it changes.
package com.android.launcher3;

import android.view.SurfaceControl;

public class SurfaceTransaction {
    public final SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
    public SurfaceControl leash;

    /** Applies at the next frame, with the launcher's own drawing. */
    public void prepare() {
        transaction.setEarlyWakeupStart();
    }
}
