// Stand-in: a renamed piece of play-services-basement (a connected service's name and binder), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceConnectionInfo {
    public ComponentName componentName;
    public IBinder binder;
}
