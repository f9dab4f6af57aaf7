// Stand-in: the launcher base's runnable that gives a popup its notifications (host program, not in this
// repository).
package com.android.launcher3;

import com.android.launcher3.popup.PopupContainerWithArrow;

import java.util.List;

public class ApplyNotificationsRunnable implements Runnable {
    public final PopupContainerWithArrow popup;
    public final List<NotificationInfo> notifications;

    public ApplyNotificationsRunnable(PopupContainerWithArrow popup, List<NotificationInfo> notifications) {
        this.popup = popup;
        this.notifications = notifications;
    }

    @Override
    public void run() {
        popup.notifications.clear();
        popup.notifications.addAll(notifications);
    }
}
