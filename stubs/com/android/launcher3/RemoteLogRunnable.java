// Stand-in: a renamed piece of play-services-measurement (stores a warning or error of its logger for the next upload), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.SharedPreferences;

public final class RemoteLogRunnable implements Runnable {
    public final Logger logger;
    public final int level;
    public final String message;
    public final Object first;
    public final Object second;
    public final Object third;

    public RemoteLogRunnable(Logger logger, int level, String message, Object first, Object second, Object third) {
        this.logger = logger;
        this.level = level;
        this.message = message;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        SummaryHolder holder = logger.getPreferences().summaryHolder;
        SharedPreferences prefs = holder.preferences.getSharedPreferences();
        String value = "01VDIWEA?".charAt(level) + ":" + Logger.buildMessage(true, message, first, second, third);
        prefs.edit()
                .putString(holder.valueKey, value.length() > 1024 ? value.substring(0, 1024) : value)
                .putLong(holder.countKey, prefs.getLong(holder.countKey, 0L) + 1)
                .apply();
    }
}
