// Stand-in: the launcher base's swipe detector (host program, not in this repository), under the names
// the app's controllers use: it turns a pointer's moves into scroll start, drag (displacement and
// velocity in px/ms) and scroll end calls on its listener.
package com.android.launcher3;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class SwipeDetector {
    /** Up (negative displacement). */
    public static final int DIRECTION_POSITIVE = 1;
    /** Down (positive displacement). */
    public static final int DIRECTION_NEGATIVE = 2;
    public static final int DIRECTION_VERTICAL = 0;
    /** The vertical direction, under the name the sliding panels use. */
    public static final int VERTICAL = DIRECTION_VERTICAL;
    /** A release faster than this (px/ms) is a fling. */
    private static final float RELEASE_VELOCITY_PX_MS = 1f;

    public interface Listener {
        default void onScrollStart(boolean start) {
            onControllerChanged(start);
        }

        default boolean onFling(float displacement, float velocity) {
            return onScroll(displacement, velocity);
        }

        default void onScrollEnd(float velocity, boolean fling) {
            onSwipe(velocity, fling);
        }

        /** The same three calls under the names the sliding panels implement. */
        default void onControllerChanged(boolean start) {
        }

        default boolean onScroll(float displacement, float velocity) {
            return false;
        }

        default void onSwipe(float velocity, boolean fling) {
        }
    }

    /** The detector's state, as the sliding panels set and read it. */
    public enum ScrollState { IDLE, DRAGGING, SETTLING }

    /** Which directions may start a scroll when it is idle (the panels' name for directions). */
    public int scrollConditions;
    /** Whether a scroll starts without the touch slop. */
    public boolean ignoreSlop;

    private final Listener mListener;
    private final float mTouchSlop;
    /** The directions that start a scroll (DIRECTION_POSITIVE | DIRECTION_NEGATIVE). */
    public int directions;
    /** Whether a settling scroll is taken up again by the next down without the touch slop. */
    public boolean isFlinging;
    private ScrollState mState = ScrollState.IDLE;
    private int mActivePointerId = -1;
    private final PointF mDownPos = new PointF();
    private final PointF mLastPos = new PointF();
    private long mLastEventTime;
    private float mDisplacement;
    private float mVelocity;

    /**
     * The dir argument is ignored here, unlike the launcher base, which keeps it as the detector's
     * direction. Set directions instead, or no move ever starts a scroll.
     */
    public SwipeDetector(Context context, Listener listener, int dir) {
        mListener = listener;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isIdle() {
        return mState == ScrollState.IDLE;
    }

    public boolean isDragging() {
        return mState == ScrollState.DRAGGING;
    }

    /** How long (ms) the rest of a swipe takes: the remaining progress at the release velocity (px/ms, of a 1000 px span), at most 300 ms. */
    public static long calculateDuration(float velocity, float progressNeeded) {
        float speed = Math.max(Math.abs(velocity), 1f);
        return Math.min(300, Math.max(80, Math.round(1000 * progressNeeded / speed)));
    }

    public boolean isTracking() {
        return mState != ScrollState.IDLE;
    }

    /** The settle animation ended. */
    public void finishedScrolling() {
        mState = ScrollState.IDLE;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mDownPos.set(ev.getX(), ev.getY());
                mLastPos.set(mDownPos);
                mLastEventTime = ev.getEventTime();
                mDisplacement = 0;
                mVelocity = 0;
                if (mState == ScrollState.SETTLING && isFlinging) {
                    setState(ScrollState.DRAGGING);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                int index = ev.getActionIndex();
                if (ev.getPointerId(index) == mActivePointerId) {
                    int newIndex = index == 0 ? 1 : 0;
                    mDownPos.set(ev.getX(newIndex) - (mLastPos.x - mDownPos.x), ev.getY(newIndex) - (mLastPos.y - mDownPos.y));
                    mLastPos.set(ev.getX(newIndex), ev.getY(newIndex));
                    mActivePointerId = ev.getPointerId(newIndex);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                if (index == -1) {
                    break;
                }
                float y = ev.getY(index);
                long dt = Math.max(1, ev.getEventTime() - mLastEventTime);
                // This velocity is the raw speed of the last step only, whereas the launcher base
                // smooths it over recent moves, so the fling test at release reads just the final
                // pair of events.
                mVelocity = (y - mLastPos.y) / dt;
                mDisplacement = y - mDownPos.y;
                mLastPos.set(ev.getX(index), y);
                mLastEventTime = ev.getEventTime();
                if (mState != ScrollState.DRAGGING && shouldScrollStart(ev.getX(index))) {
                    setState(ScrollState.DRAGGING);
                }
                if (mState == ScrollState.DRAGGING) {
                    mListener.onFling(mDisplacement, mVelocity);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == ScrollState.DRAGGING) {
                    setState(ScrollState.SETTLING);
                }
                break;
        }
        return true;
    }

    private boolean shouldScrollStart(float x) {
        if (Math.max(Math.abs(x - mDownPos.x), mTouchSlop) > Math.abs(mDisplacement)) {
            return false;
        }
        return ((directions & DIRECTION_NEGATIVE) > 0 && mDisplacement > 0)
                || ((directions & DIRECTION_POSITIVE) > 0 && mDisplacement < 0);
    }

    public void setState(ScrollState state) {
        if (state == ScrollState.DRAGGING) {
            mListener.onScrollStart(mState == ScrollState.IDLE);
        } else if (state == ScrollState.SETTLING) {
            mListener.onScrollEnd(mVelocity, Math.abs(mVelocity) > RELEASE_VELOCITY_PX_MS);
        }
        mState = state;
    }
}
