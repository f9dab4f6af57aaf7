/*
 * A bound service whose binder exposes one call, sleep. That call turns the display off by
 * invoking PowerManager.goToSleep through reflection, because that method is not public API.
 */
package com.android.launcher3;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;

/** Runs in the root process (bound through ServiceBinder): turns the screen off. */
public class SleepRootService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new ISleepRootProcess.Stub() {
            @Override
            public void sleep() {
                PowerManager pm = getSystemService(PowerManager.class);
                try {
                    // The current uptime is passed as the event time. Any reflection failure,
                    // including a missing method or a denied call, is only printed and then
                    // swallowed.
                    PowerManager.class.getMethod("goToSleep", long.class).invoke(pm, SystemClock.uptimeMillis());
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
