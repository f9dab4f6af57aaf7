// Stand-in: the launcher base's log target factory (host program, not in this repository).
package com.android.launcher3;

public final class LogEventFactory {
    private LogEventFactory() {
    }

    public static LogInfo newInfo(int type) {
        return new LogInfo(type);
    }
}
