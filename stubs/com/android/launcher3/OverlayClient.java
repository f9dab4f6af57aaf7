// Stand-in: the launcher base's client of the Google feed overlay (host program, not in this repository):
// its callbacks hand the overlay's calls to the main thread.
package com.android.launcher3;

import android.os.Handler;
import android.os.Looper;

public final class OverlayClient {
    public static class OverlayCallbacks extends LauncherOverlayCallbacks.Stub {
        public final Handler uiHandler;

        public OverlayCallbacks(Handler.Callback callback) {
            uiHandler = new Handler(Looper.getMainLooper(), callback);
        }
    }
}
