// Stand-in: a renamed piece of libsu (RootService.bind: runs a service in a root process and binds it).
// Root is a device capability this app does not have here (the Shell stand-in never grants it), so no
// root process starts and the connection is never made.
package com.android.launcher3;

import android.content.Intent;
import android.content.ServiceConnection;

public final class ServiceBinder {
    private ServiceBinder() {
    }

    public static void bindService(Intent intent, ServiceConnection connection) {
    }
}
