// Stand-in: the launcher base's provider of popup data (host program, not in this repository): the
// notification keys per app.
package com.android.launcher3;

import java.util.HashMap;
import java.util.List;

public class NotificationDispatch {
    public final HashMap<PackageUserKey, List<NotificationKeyData>> notifications = new HashMap<>();
}
