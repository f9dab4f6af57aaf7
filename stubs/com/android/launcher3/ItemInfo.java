// Stand-in for the launcher base's home-screen item (host program, not in this repository).
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.os.UserHandle;

public class ItemInfo {
    /** Not stored with drawer folders: rebuilt from the flattened component when they load. */
    public transient Intent intent;
    public long id = -1;
    /** 0 an app, 1 a shortcut, 2 a folder, 6 a deep shortcut. */
    public int itemType;
    /** -100 the desktop, -101 the dock. */
    public long container = -1;
    public CharSequence title;
    public transient UserHandle user = Process.myUserHandle();

    public Intent getIntent() {
        return intent;
    }

    public boolean isDisabled() {
        return false;
    }

    public ComponentName getTargetComponent() {
        return intent == null ? null : intent.getComponent();
    }
}
