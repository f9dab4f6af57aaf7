// Stand-in for the launcher base's home-screen item (host program, not in this repository).
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;

public class ItemInfo {
    public Intent intent;

    public ComponentName getTargetComponent() {
        return intent == null ? null : intent.getComponent();
    }
}
