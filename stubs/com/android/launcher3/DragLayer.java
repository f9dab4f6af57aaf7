// Stand-in for the launcher base's drag layer (host program, not in this repository).
package com.android.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DragLayer extends FrameLayout {
    /** The system bar insets the home screen lays out around. */
    public final Rect insets = new Rect();
    /** Scratch rects for callers' bounds math. */
    public static final java.util.List<Rect> tempRects = new java.util.ArrayList<>();

    /** A child placed at (x, y) in the layer. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public int x;
        public int y;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
    private final Rect mHitRect = new Rect();
    /** The launcher's touch controllers (Launcher.createTouchControllers), asked in turn. */
    private TouchController[] mControllers = new TouchController[0];
    private TouchController mActiveController;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the event is over the view (its bounds in the drag layer). */
    public boolean isEventOverView(View view, MotionEvent ev) {
        Rect r = new Rect();
        getDescendantRect(view, r);
        return r.contains((int) ev.getX(), (int) ev.getY());
    }

    /** Whether the event is over the dock. */
    public boolean isEventOverView(MotionEvent ev) {
        Hotseat hotseat = Launcher.getLauncher(getContext()).hotseat;
        return hotseat != null && isEventOverView(hotseat, ev);
    }

    /** The descendant's bounds in the drag layer's coordinates; returns its scale (1). */
    public float getDescendantRect(View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        offsetDescendantRectToMyCoords(descendant, out);
        return 1f;
    }

    public float getDescendantScale(View descendant, Rect out) {
        return getDescendantRect(descendant, out);
    }

    /** The view's top left corner in the drag layer. */
    public void getLocationInDragLayer(View view, int[] out) {
        Rect r = new Rect();
        getDescendantRect(view, r);
        out[0] = r.left;
        out[1] = r.top;
    }

    /** The current home-screen page's index. */
    public int getCurrentPageIndex() {
        return Launcher.getLauncher(getContext()).workspace.getCurrentPageIndex();
    }

    /** Describes the current home-screen page, e.g. "Home screen 1 of 3". */
    public String getTitle() {
        Workspace workspace = Launcher.getLauncher(getContext()).workspace;
        return getContext().getString(projekt.launcher.R.string.workspace_scroll_format,
                workspace.getCurrentPageIndex() + 1, Math.max(1, workspace.getChildCount()));
    }

    public void setup(TouchController[] controllers) {
        mControllers = controllers;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return findActiveController(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // No child took the gesture: the controllers still see it here.
        return mActiveController != null ? mActiveController.onTouch(ev) : findActiveController(ev);
    }

    private boolean findActiveController(MotionEvent ev) {
        mActiveController = null;
        for (TouchController controller : mControllers) {
            if (controller.handleTouchEvent(ev)) {
                mActiveController = controller;
                return true;
            }
        }
        return false;
    }

    /** A touch on the system bars (outside the insets) is the system's, not the home screen's. */
    public boolean shouldBlockTouch(MotionEvent ev) {
        return ev.getX() < insets.left || ev.getY() < insets.top
                || ev.getX() > getWidth() - insets.right || ev.getY() > getHeight() - insets.bottom;
    }

    /** Whether the event lies over the view (a child of this layer, at any depth). */
    public boolean shouldBlockEvent(View view, MotionEvent ev) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        view.getDrawingRect(mHitRect);
        offsetDescendantRectToMyCoords(view, mHitRect);
        return mHitRect.contains((int) ev.getX(), (int) ev.getY());
    }
}
