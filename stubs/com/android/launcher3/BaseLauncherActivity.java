// Stand-in: the launcher base's dragging activity (host program, not in this repository), the base of
// Launcher; only the members the app calls (Launcher has them).
package com.android.launcher3;

import android.content.Intent;
import android.view.View;

public abstract class BaseLauncherActivity extends LauncherBaseActivity {
    public abstract boolean startActivitySafely(View v, Intent intent, ItemInfo item);

    public abstract boolean finishAutoCancelActionMode();
}
