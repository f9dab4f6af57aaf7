// Stand-in: the launcher base's floating view (host program, not in this repository): a view shown
// over the home screen in the drag layer (folders, popups, sheets) that stays open until closed.
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class NotificationCloser extends LinearLayout {
    public boolean isOpen;

    public NotificationCloser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isOpen() {
        return isOpen;
    }

    public final void close(boolean animate) {
        handleClose(animate);
        isOpen = false;
    }

    /** Takes the view off the home screen. */
    protected void handleClose(boolean animate) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** The topmost open floating view of the launcher, or null. */
    public static NotificationCloser getActiveCloser(Launcher launcher) {
        DragLayer dragLayer = launcher.dragLayer;
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = dragLayer.getChildAt(i);
            if (child instanceof NotificationCloser && ((NotificationCloser) child).isOpen) {
                return (NotificationCloser) child;
            }
        }
        return null;
    }
}
