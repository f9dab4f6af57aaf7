// Stand-in: a renamed piece of play-services-measurement (one level of its logger), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class LevelLogger {
    public final Logger logger;
    public final int level;
    public final boolean trimmed;
    public final boolean flagged;

    public LevelLogger(Logger logger, int level, boolean trimmed, boolean flagged) {
        this.logger = logger;
        this.level = level;
        this.trimmed = trimmed;
        this.flagged = flagged;
    }

    public void log(String message) {
        logger.logMessage(level, trimmed, flagged, message, null, null, null);
    }

    public void log(String message, Object arg) {
        logger.logMessage(level, trimmed, flagged, message, arg, null, null);
    }
}
