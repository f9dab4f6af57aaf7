// Stand-in: the launcher base's surface transaction helper (host program, not in this repository): window
// changes (crop, matrix, alpha) applied to app surfaces in one transaction.
package com.android.launcher3;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.SurfaceControl;

public class TransactionHelper {
    public static class Change {
        public final Matrix matrix = new Matrix();
        public final Rect crop = new Rect();
        public float alpha = 1f;
    }

    public final SurfaceTransaction surfaceTransaction = new SurfaceTransaction();

    public void applyChanges(Change[] changes) {
        for (Change change : changes) {
            applyChange(surfaceTransaction.transaction, change, surfaceTransaction.leash);
        }
        surfaceTransaction.transaction.apply();
    }

    public static void applyChange(SurfaceControl.Transaction t, Change change, SurfaceControl leash) {
        if (change == null || leash == null) {
            return;
        }
        t.setMatrix(leash, change.matrix, new float[9]);
        t.setWindowCrop(leash, change.crop);
        t.setAlpha(leash, change.alpha);
    }
}
