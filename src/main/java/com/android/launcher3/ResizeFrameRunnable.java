/*
 * Runnable that, when run, calls finishResize(true) on the resize frame given at construction.
 */
package com.android.launcher3;

public class ResizeFrameRunnable implements Runnable {

    public final AppWidgetResizeFrame mFrame;
    public ResizeFrameRunnable(AppWidgetResizeFrame frame) {
        mFrame = frame;
    }

    @Override
    public void run() {
        mFrame.finishResize(true);
    }
}
