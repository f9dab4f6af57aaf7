/*
 * Orientation-sensor listener that runs the given callback on each reported angle change, ignoring
 * the angle itself; events arrive only while the listener is enabled.
 */
package com.android.launcher3;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationChangeListener extends OrientationEventListener {

    public final Runnable callback;

    public OrientationChangeListener(Context context, Runnable callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onOrientationChanged(int angle) {
        callback.run();
    }
}
