// Stand-in for the launcher base's notification listener (host program, not in this repository): the
// service the user grants notification access to for the notification dots. Only what the app names.
package com.android.launcher3.notification;

import android.service.notification.NotificationListenerService;

public class NotificationListener extends NotificationListenerService {

    private static NotificationListener sInstance;
    private static boolean sConnected;
    /** The key of the notification the launcher last asked to cancel. */
    public String pendingKey;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        sConnected = true;
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        sConnected = false;
    }

    public static NotificationListener getInstance() {
        return sInstance;
    }

    public static NotificationListener getInstanceIfConnected() {
        return sConnected ? sInstance : null;
    }
}
