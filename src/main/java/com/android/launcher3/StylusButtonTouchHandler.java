/*
 * Tracks whether a touch gesture is a stylus drag with the secondary button held, and passes an
 * event to the listener, cast to TouchCallback, only when such a drag starts. isDragging carries
 * state across a gesture: it is set on DOWN, switched on MOVE while the touch stays inside the
 * view, and cleared on UP or CANCEL. Events of one gesture must arrive in order.
 */
package com.android.launcher3;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Objects;

public class StylusButtonTouchHandler {
    public interface DragListener {
    }

    public DragListener listener;
    public View view;
    /**
     * Scaled touch slop in pixels, passed to the inside-view check.
     */
    public final float touchSlop;
    public boolean isDragging;
    public StylusButtonTouchHandler(DragListener listener, View view) {
        this.listener = listener;
        this.view = view;
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }
    public boolean onTouchEvent(MotionEvent event) {
        // Only pointer 0's tool type is checked, together with the secondary bit of the button
        // mask.
        boolean isStylusBtnPressed = event.getToolType(0) ==
                MotionEvent.TOOL_TYPE_STYLUS &&
                (event.getButtonState() & MotionEvent.BUTTON_SECONDARY) ==
                MotionEvent.BUTTON_SECONDARY;
        // getAction keeps pointer-index bits, so pointer up and down actions for other pointers
        // match no case and return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN overwrites any state left from an earlier gesture.
                isDragging = isStylusBtnPressed;
                if (isDragging) {
                    return ((TouchCallback)listener).onTouchEvent(event);
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // Moves reported outside the view return false and leave isDragging unchanged.
                if (!ActivityInfoUtils.isTouchInsideView(view, event.getX(), event.getY(), touchSlop)) {
                    return false;
                }
                // Start or stop the stylus drag as the button is pressed or released
                if (!isDragging && isStylusBtnPressed) {
                    isDragging = true;
                    return ((TouchCallback)listener).onTouchEvent(event);
                } else if (isDragging && !isStylusBtnPressed) {
                    isDragging = false;
                    Objects.requireNonNull(listener);
                    return false;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    isDragging = false;
                    Objects.requireNonNull(listener);
                }
                return false;
        }
        return false;
    }
}
