// Stand-in: the launcher base's hook run after the main process is set up (host program, not in this
// repository): the icon caches' worker thread starts.
package com.android.launcher3;

import android.content.Context;

public final class LateInitializer {
    private LateInitializer() {
    }

    public static void init(Context context) {
        LauncherModel.getWorkerLooper();
    }
}
