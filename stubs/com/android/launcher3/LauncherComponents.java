// Stand-in: the launcher base's component lookup (host program, not in this repository): here only where
// views stand in the drag layer.
package com.android.launcher3;

import android.content.Context;
import android.view.View;

public class LauncherComponents {
    public final PositionHelper positionHelper;

    private LauncherComponents(Context context) {
        positionHelper = new PositionHelper(context);
    }

    public static LauncherComponents getComponents(Context context) {
        return new LauncherComponents(context);
    }

    public static class PositionHelper {
        private final Context mContext;

        PositionHelper(Context context) {
            mContext = context;
        }

        /** Fills loc with the view's place in the drag layer; returns its scale there. */
        public float computeScale(View view, int[] loc) {
            Launcher.getLauncher(mContext).dragLayer.getLocationInDragLayer(view, loc);
            // Always 1 here, unlike the base, which returns the view's scale as its parents apply
            // it in the drag layer.
            return 1f;
        }
    }
}
