// Stand-in: the launcher base's BaseActivity (host program, not in this repository), the plain
// Activity its screens extend. Only the members the app calls.
package com.android.launcher3;

import android.app.Activity;

public abstract class LauncherBaseActivity extends Activity {
    /** The grid profile the screen lays out with. */
    public DeviceProfile mDeviceProfile;
}
