// Stand-in: the launcher base's drag controller (host program, not in this repository): starts a drag of
// an item's image and tells its listeners and drop targets.
package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;

public class DragHost extends DragDispatcher {
    /** The listeners, under the name the widget tray uses. */
    public final ArrayList<Listener> dragListeners = listeners;
    /** The views items can be dropped on. */
    public final ArrayList<GestureListenerHost> gestureHosts = new ArrayList<>();

    /** Starts dragging the item (its view v). */
    public void startDrag(View v, ItemInfo info, GestureState options) {
        dispatchDragStart(new TransitionTarget.TransitionState(info), options);
    }

    /** Starts dragging the item's image, drawn at (left, top) scaled by scaleX / scaleY. */
    public void startDrag(Bitmap image, int left, int top, DragSource source, ItemInfo info, Point dragOffset,
            Rect dragRegion, float scaleX, float scaleY, GestureState options) {
        startDrag((View) null, info, options);
    }
}
