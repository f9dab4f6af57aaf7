// Stand-in: the launcher base's user event logger (host program, not in this repository).
package com.android.launcher3;

import android.view.View;
import android.util.Log;

public class UserEventDispatcher {
    public void logEvent(int action, int direction, int containerType, int pageIndex) {
        Log.d("UserEvent", "action " + action + " direction " + direction + " container " + containerType + " page " + pageIndex);
    }

    /** The container the logged events happen in. */
    public final LogInfo containerInfo = LoggerUtils.containerOf(1);

    /** A view that wants to hear of deep shortcut popups opened from it. */
    public interface TouchTarget {
        void onDeepShortcutOpen(View view, ItemInfo item, LogInfo target, LogInfo container);
    }

    /** The nearest view (the view or one of its parents) that is a touch target, or null. */
    public static TouchTarget findTouchTarget(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v instanceof TouchTarget) {
                return (TouchTarget) v;
            }
        }
        return null;
    }

    public void log(int action, LogInfo target, LogInfo container) {
        Log.d("UserEvent", "action " + action + " target " + (target == null ? -1 : target.type)
                + " container " + (target == null ? -1 : target.containerType));
    }

    public void logAction(int action, int direction) {
        Log.d("UserEvent", "action " + action + " direction " + direction);
    }

    public void dispatchClick(View view, android.app.PendingIntent intent) {
        Log.d("UserEvent", "click " + intent);
    }

    public void dispatch(ItemEvent event) {
        Log.d("UserEvent", "event " + event.action + " targets " + event.points.length);
    }

    public void logNote(String note) {
        Log.d("UserEvent", note);
    }
}
