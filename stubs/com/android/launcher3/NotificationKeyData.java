// Stand-in: the launcher base's key of a notification (host program, not in this repository): its key,
// the shortcut it names and its count.
package com.android.launcher3;

import java.util.ArrayList;
import java.util.List;

public class NotificationKeyData {
    public final String notificationKey;
    public final String shortcutId;
    public final int count;

    public NotificationKeyData(String notificationKey, String shortcutId, int count) {
        this.notificationKey = notificationKey;
        this.shortcutId = shortcutId;
        this.count = count;
    }

    public static List<String> extractKeysOnly(List<NotificationKeyData> keys) {
        List<String> result = new ArrayList<>(keys.size());
        for (NotificationKeyData key : keys) {
            result.add(key.notificationKey);
        }
        return result;
    }
}
