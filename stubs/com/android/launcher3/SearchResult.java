// Stand-in: the launcher base's app search hit (host program, not in this repository): an app of one user.
package com.android.launcher3;

import android.content.ComponentName;
import android.os.UserHandle;

public class SearchResult {
    public final ComponentName component;
    public final UserHandle user;

    public SearchResult(ComponentName component, UserHandle user) {
        this.component = component;
        this.user = user;
    }
}
