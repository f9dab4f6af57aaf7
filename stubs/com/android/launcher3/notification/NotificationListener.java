// Stand-in for the launcher base's notification listener (host program, not in this repository): the
// service the user grants notification access to for the notification dots. Only what the app names.
package com.android.launcher3.notification;

import android.service.notification.NotificationListenerService;

public class NotificationListener extends NotificationListenerService {
}
