// Stand-in for the launcher base's drag layer (host program, not in this repository).
package com.android.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DragLayer extends FrameLayout {
    /** The system bar insets the home screen lays out around. */
    public final Rect insets = new Rect();
    private final Rect mHitRect = new Rect();
    /** The launcher's touch controllers (Launcher.createTouchControllers), asked in turn. */
    private TouchController[] mControllers = new TouchController[0];
    private TouchController mActiveController;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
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
