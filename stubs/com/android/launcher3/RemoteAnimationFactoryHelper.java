// Stand-in: the launcher base's helper turning a remote animation provider into launch options (host
// program, not in this repository). Remote animations need the system's permission, which the app
// lacks: the options are plain ones.
package com.android.launcher3;

import android.app.ActivityOptions;
import android.os.Handler;

public final class RemoteAnimationFactoryHelper {
    private RemoteAnimationFactoryHelper() {
    }

    public static ActivityOptions toActivityOptions(RemoteAnimationFactory factory, Handler handler, long duration) {
        // All arguments are ignored; the factory's animator never runs.
        return ActivityOptions.makeBasic();
    }
}
