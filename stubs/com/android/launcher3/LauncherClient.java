// Stand-in for the Google feed client (outside code that can't be had): the feed app is absent here,
// so the overlay never connects.
package com.android.launcher3;

import android.view.View;

import android.os.RemoteException;

public class LauncherClient {
    /** The feed app's overlay service; null while it is not bound (always, here). */
    public OverlayService service;

    public interface OverlayService {
        void setState(int state) throws RemoteException;

        /** Scrolls the feed page in. */
        void openFeed(int options) throws RemoteException;
    }

    public boolean isConnected() {
        return false;
    }

    public void setState(int state) {
    }

    /** Hands a search bar's tap to the feed app's search; with the feed app absent, it takes none. */
    public boolean dispatchSearch(View searchBar, boolean fromAllApps) {
        return isConnected();
    }
}
