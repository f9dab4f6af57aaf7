// Stand-in: the launcher base's user event builders (host program, not in this repository).
package com.android.launcher3;

public final class LoggerUtils {
    private LoggerUtils() {
    }

    /** The action of an event (1: a tap). */
    public static int actionOf(int type) {
        return type;
    }

    /** The item touched (type 1), in its container. */
    public static LogInfo itemOf(ItemInfo info, LogInfo container) {
        LogInfo item = new LogInfo(1);
        item.containerType = container == null ? (int) info.container : container.containerType;
        return item;
    }

    /** A container of the given type. */
    public static LogInfo containerOf(int containerType) {
        LogInfo container = new LogInfo(3);
        container.containerType = containerType;
        return container;
    }

    public static ItemEvent newEvent(int action, LogInfo item, LogInfo container) {
        ItemEvent event = new ItemEvent();
        event.action = action;
        event.points = new LogInfo[]{item, container};
        return event;
    }
}
