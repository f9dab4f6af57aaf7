// Stand-in for the launcher base's recents service (host program, not in this repository). The system
// binds it only when this launcher is the system's recents provider, which it never is here; it counts
// as connected while it runs.
package com.android.quickstep;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TouchInteractionService extends Service {
    private static boolean sConnected;

    public static boolean isConnected() {
        return sConnected;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sConnected = true;
    }

    @Override
    public void onDestroy() {
        sConnected = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
