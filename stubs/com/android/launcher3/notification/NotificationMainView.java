// Stand-in: the launcher base's notification row in a popup (host program, not in this repository): it
// can be swiped away unless the notification is ongoing.
package com.android.launcher3.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.launcher3.NotificationInfo;

public class NotificationMainView extends FrameLayout {
    public NotificationInfo notificationInfo;

    public NotificationMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean canChildBeDismissed() {
        return notificationInfo != null && notificationInfo.clearable;
    }

    /** The notification is dismissed: it is cancelled and its row goes. */
    public void onChildDismissed() {
        NotificationListener listener = NotificationListener.getInstanceIfConnected();
        if (listener != null && notificationInfo != null) {
            listener.cancelNotification(notificationInfo.key);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
