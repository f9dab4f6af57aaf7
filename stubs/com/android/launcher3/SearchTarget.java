// Stand-in: the launcher base's search request of its Pixel-style search bar (host program, not in
// this repository): who asks for the search and where the bar sits. Only the members the app calls.
package com.android.launcher3;

import android.content.ComponentName;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Process;
import android.os.UserHandle;
import android.view.View;

public class SearchTarget {
    public final View view;
    public final boolean fromAllApps;
    public final UserHandle user = Process.myUserHandle();

    public SearchTarget(View view, boolean fromAllApps) {
        this.view = view;
        this.fromAllApps = fromAllApps;
    }

    /** The home activity that asks for the search. */
    public ComponentName getComponentName() {
        return Launcher.getLauncher(view.getContext()).getComponentName();
    }

    /** The centre of a view inside the search bar's bounds (both in window coordinates). */
    public static Point computeOffset(View v, Rect bounds) {
        int[] location = new int[2];
        v.getLocationInWindow(location);
        return new Point(location[0] + v.getWidth() / 2 - bounds.left, location[1] + v.getHeight() / 2 - bounds.top);
    }
}
