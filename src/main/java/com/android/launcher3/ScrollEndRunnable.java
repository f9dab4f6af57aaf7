/*
 * Runnable that calls finishedScrolling on the held SwipeDetector and does nothing else.
 */
package com.android.launcher3;

/** After a swipe's release, the detector goes back to idle. */
public final class ScrollEndRunnable implements Runnable {
    public final SwipeDetector swipeDetector;

    public ScrollEndRunnable(SwipeDetector swipeDetector) {
        this.swipeDetector = swipeDetector;
    }

    @Override
    public void run() {
        swipeDetector.finishedScrolling();
    }
}
