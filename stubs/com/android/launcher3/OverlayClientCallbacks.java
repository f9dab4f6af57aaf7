// Stand-in: the Google feed client's callbacks to the launcher (outside code that can't be had; the
// feed app is absent here, so nothing calls them). Only the members the app implements.
package com.android.launcher3;

public interface OverlayClientCallbacks {
    void onOverlayScrollChanged(float progress);

    void onServiceStateChanged(boolean overlayAttached);

    void setPersistentFlags(int flags);
}
