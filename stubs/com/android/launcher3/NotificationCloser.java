// Stand-in: the launcher base's floating view (host program, not in this repository): a view shown
// over the home screen in the drag layer (folders, popups, sheets) that stays open until closed.
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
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

    /** The same lookup under the names other callers use (the type of view is not told apart here). */
    public static NotificationCloser getPendingDialog(Launcher launcher) {
        return getActiveCloser(launcher);
    }

    public static NotificationCloser findActiveNotification(Launcher launcher) {
        return getActiveCloser(launcher);
    }

    public static NotificationCloser create(Launcher launcher, int type) {
        // The type is ignored in this stub: this gives the topmost open floating view of any kind.
        return getActiveCloser(launcher);
    }

    public void requestClose(boolean animate) {
        close(animate);
    }

    /** Touches while the view is open: it takes none by default. */
    public boolean onControllerInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    public boolean onControllerTouchEvent(MotionEvent ev) {
        return false;
    }

    /** Logs a touch on the view; nothing is logged by default. */
    public void logEvent(int touchType) {
    }

    /** A slide animation of the view settled. */
    public void onAnimationSettled() {
    }

    /** The view slid back to its resting place. */
    public void onSlideReset() {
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
