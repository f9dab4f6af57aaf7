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
    /** A release faster than this (px/ms) is a fling. */
    private static final float RELEASE_VELOCITY_PX_MS = 1f;

    public interface Listener {
        void onScrollStart(boolean start);

        boolean onFling(float displacement, float velocity);

        void onScrollEnd(float velocity, boolean fling);
    }

    private enum State { IDLE, DRAGGING, SETTLING }

    private final Listener mListener;
    private final float mTouchSlop;
    /** The directions that start a scroll (DIRECTION_POSITIVE | DIRECTION_NEGATIVE). */
    public int directions;
    /** Whether a settling scroll is taken up again by the next down without the touch slop. */
    public boolean isFlinging;
    private State mState = State.IDLE;
    private int mActivePointerId = -1;
    private final PointF mDownPos = new PointF();
    private final PointF mLastPos = new PointF();
    private long mLastEventTime;
    private float mDisplacement;
    private float mVelocity;

    public SwipeDetector(Context context, Listener listener, int dir) {
        mListener = listener;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isTracking() {
        return mState != State.IDLE;
    }

    /** The settle animation ended. */
    public void finishedScrolling() {
        mState = State.IDLE;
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
                if (mState == State.SETTLING && isFlinging) {
                    setState(State.DRAGGING);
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
                mVelocity = (y - mLastPos.y) / dt;
                mDisplacement = y - mDownPos.y;
                mLastPos.set(ev.getX(index), y);
                mLastEventTime = ev.getEventTime();
                if (mState != State.DRAGGING && shouldScrollStart(ev.getX(index))) {
                    setState(State.DRAGGING);
                }
                if (mState == State.DRAGGING) {
                    mListener.onFling(mDisplacement, mVelocity);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == State.DRAGGING) {
                    setState(State.SETTLING);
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

    private void setState(State state) {
        if (state == State.DRAGGING) {
            mListener.onScrollStart(mState == State.IDLE);
        } else if (state == State.SETTLING) {
            mListener.onScrollEnd(mVelocity, Math.abs(mVelocity) > RELEASE_VELOCITY_PX_MS);
        }
        mState = state;
    }
}
