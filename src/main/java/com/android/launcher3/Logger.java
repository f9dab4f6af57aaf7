/*
 * Logs messages at Android log priorities, writing them to logcat under a lazily resolved tag and,
 * for warnings and errors, queuing a RemoteLogRunnable on the host's scheduler. Nine LevelLogger
 * fields share this instance and differ only in priority and two flags. buildMessage and
 * toLogString join a prefix with up to three arguments, and a trimmed mode hides exact numbers and
 * arbitrary objects. getStoredSummary reads a stored value and count from preferences and returns
 * them only inside a time window.
 */
package com.android.launcher3;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.util.DefaultClock;

import java.util.Objects;

public final class Logger extends InitializableComponent {

    public final LevelLogger error;
    public final LevelLogger errorFlagged;
    public final LevelLogger errorTrimmed;
    public final LevelLogger debug;
    public final LevelLogger warn;
    public final LevelLogger warnFlagged;
    public final LevelLogger warnTrimmed;
    public final LevelLogger info;
    public final LevelLogger verbose;
    public String tag;
    public char statusChar = '\0';
    public long statusTime = -1L;

    public Logger(ComponentHost config) {
        super(config);
        this.tag = null;
        // Priorities follow android.util.Log: 6 error, 5 warn, 4 info, 3 debug, 2 verbose; the
        // third constructor argument is true for the trimmed variants and the fourth for the
        // flagged ones.
        this.error = new LevelLogger(this, 6, false, false);
        this.errorTrimmed = new LevelLogger(this, 6, true, false);
        this.errorFlagged = new LevelLogger(this, 6, false, true);
        this.warn = new LevelLogger(this, 5, false, false);
        this.warnTrimmed = new LevelLogger(this, 5, true, false);
        this.warnFlagged = new LevelLogger(this, 5, false, true);
        this.info = new LevelLogger(this, 4, false, false);
        this.debug = new LevelLogger(this, 3, false, false);
        this.verbose = new LevelLogger(this, 2, false, false);
    }

    public final LevelLogger getError() {
        return this.error;
    }

    public final LevelLogger getDebug() {
        return this.debug;
    }

    public final LevelLogger getWarn() {
        return this.warn;
    }

    public final LevelLogger getWarnFlagged() {
        return this.warnFlagged;
    }

    public final LevelLogger getVerbose() {
        return this.verbose;
    }

    /**
     * Asks logcat whether the tag is enabled at priority i; getTag may resolve the tag on first
     * use.
     */
    public final boolean isLoggable(int i) {
        return Log.isLoggable(getTag(), i);
    }

    public final void printLog(int i, String str) {
        Log.println(i, getTag(), str);
    }

    /**
     * Synchronized so concurrent first calls resolve the tag once; it falls back to "FA" when the
     * host name is null and is cached afterwards.
     */
    public final String getTag() {
        synchronized (this) {
            if (this.tag == null) {
                String str = config.name;
                this.tag = str == null ? "FA" : str;
            }
            return this.tag;
        }
    }

    /**
     * Joins the prefix and the formatted arguments, skipping empty parts, with ": " after the
     * prefix and ", " between arguments; e.g. (false, "Load", 7, null, "x") gives "Load: 7, x",
     * and with a null prefix the same arguments give "7, x".
     */
    public static String buildMessage(boolean z, String str, Object obj, Object obj2, Object obj3) {
        String str2;
        if (str == null) {
            str2 = "";
        } else {
            str2 = str;
        }
        String logString = toLogString(z, obj);
        String logString2 = toLogString(z, obj2);
        String logString3 = toLogString(z, obj3);
        StringBuilder sb = new StringBuilder();
        String str3 = "";
        if (!TextUtils.isEmpty(str2)) {
            sb.append(str2);
            str3 = ": ";
        }
        if (!TextUtils.isEmpty(logString)) {
            sb.append(str3);
            sb.append(logString);
            str3 = ", ";
        }
        if (!TextUtils.isEmpty(logString2)) {
            sb.append(str3);
            sb.append(logString2);
            str3 = ", ";
        }
        if (!TextUtils.isEmpty(logString3)) {
            sb.append(str3);
            sb.append(logString3);
        }
        return sb.toString();
    }

    /**
     * Keeps the part before the last dot: "a.b.C" gives "a.b", a dotless name is returned whole,
     * and null or empty gives "".
     */
    public static String getPackageName(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        int lastIndexOf = str.lastIndexOf('.');
        return lastIndexOf == -1 ? str : str.substring(0, lastIndexOf);
    }

    /**
     * Converts one argument; null becomes "" so buildMessage drops it, and Integer is widened to
     * Long so both share the numeric branch. With z false, numbers and objects print via
     * String.valueOf.
     */
    public static String toLogString(boolean z, Object obj) {
        if (obj == null) {
            return "";
        }
        if (obj instanceof Integer) {
            obj = Long.valueOf((long) ((Integer) obj).intValue());
        }
        if (obj instanceof Long) {
            if (!z) {
                return String.valueOf(obj);
            }
            // In trimmed mode values from -99 to 99 stay exact, while larger ones become a
            // digit-count range, e.g. 12345 gives "10000...99999" and -250 gives "-100...-999".
            if (Math.abs(((Long) obj).longValue()) < 100) {
                return String.valueOf(obj);
            }
            String str = String.valueOf(obj).charAt(0) == '-' ? "-" : "";
            String valueOf = String.valueOf(Math.abs(((Long) obj).longValue()));
            long round = Math.round(Math.pow(10.0d, (double) (valueOf.length() - 1)));
            long round2 = Math.round(Math.pow(10.0d, (double) valueOf.length()) - 1.0d);
            return new StringBuilder(str.length() + 43 + str.length()).append(str).append(round).append("...").append(str).append(round2).toString();
        } else if (obj instanceof Boolean) {
            return String.valueOf(obj);
        } else {
            if (obj instanceof Throwable) {
                Throwable th = (Throwable) obj;
                // Trimmed mode shows only the exception's class name and leaves its message out.
                StringBuilder sb = new StringBuilder(z ? th.getClass().getName() : th.toString());
                String packageName = getPackageName(ComponentHost.class.getCanonicalName());
                StackTraceElement[] stackTrace = th.getStackTrace();
                int length = stackTrace.length;
                int i = 0;
                // Appends only the first non-native stack frame from the ComponentHost package, so
                // the message points at the logging call site.
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    StackTraceElement stackTraceElement = stackTrace[i];
                    if (!stackTraceElement.isNativeMethod()) {
                        String className = stackTraceElement.getClassName();
                        if (className != null && getPackageName(className).equals(packageName)) {
                            sb.append(": ");
                            sb.append(stackTraceElement);
                            break;
                        }
                    }
                    i++;
                }
                return sb.toString();
            }
            // Values made by wrapUnformatted print their raw text even in trimmed mode, where any
            // other object becomes "-".
            boolean z2 = obj instanceof UnformattedString;
            if (z2) {
                return ((UnformattedString) obj).value;
            }
            return z ? "-" : String.valueOf(obj);
        }
    }

    public static Object wrapUnformatted(String str) {
        if (str == null) {
            return null;
        }
        return new UnformattedString(str);
    }

    /**
     * z skips the logcat line and z2 skips remote logging; the logcat copy is built untrimmed, and
     * priorities 5 and up are queued remotely when a scheduler exists and is initialized.
     */
    public final void logMessage(int i, boolean z, boolean z2, String str, Object obj, Object obj2, Object obj3) {
        String str3;
        if (!z && isLoggable(i)) {
            Log.println(i, getTag(), buildMessage(false, str, obj, obj2, obj3));
        }
        if (!z2 && i >= 5) {
            // Remote logging requires a message, so a null message throws here.
            Objects.requireNonNull(str, "null reference");
            Scheduler scheduler = config.scheduler;
            if (scheduler == null) {
                str3 = "Scheduler not set. Not logging error/warn";
            } else if (scheduler.isInitialized()) {
                // Clamps the priority into 0..8 before queuing, so 6 passes through unchanged.
                if (i < 0) {
                    i = 0;
                }
                int min = Math.min(i, 8);
                scheduler.execute(new RemoteLogRunnable(this, min, str, obj, obj2, obj3));
                return;
            } else {
                str3 = "Scheduler not initialized. Not logging error/warn";
            }
            // Without a usable scheduler the remote copy is dropped and an error-priority note is
            // written to logcat instead.
            printLog(6, str3);
        }
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * Elapsed time under the interval gives null; between one and two intervals the stored value
     * and count are read and then reset; beyond two intervals the data is reset and null is
     * returned. A missing timestamp resets the holder and counts as zero elapsed.
     */
    public final String getStoredSummary() {
        SummaryHolder holder = getPreferences().summaryHolder;
        holder.preferences.checkOnWorkerThread();
        holder.preferences.checkOnWorkerThread();
        long timestamp = holder.preferences.getSharedPreferences().getLong(holder.timestampKey, 0L);
        long elapsed;
        if (timestamp == 0L) {
            holder.reset();
            elapsed = 0L;
        } else {
            Objects.requireNonNull((DefaultClock) holder.preferences.config.clock);
            // The absolute difference is used, so a timestamp in the future still counts as
            // elapsed time.
            elapsed = Math.abs(timestamp - System.currentTimeMillis());
        }
        long interval = holder.interval;
        Pair pair;
        if (elapsed >= interval) {
            // interval << 1 is twice the interval; e.g. with interval 1000, an elapsed 1500 reads
            // the stored pair and 2500 discards it.
            if (elapsed <= interval << 1) {
                String value = holder.preferences.getSharedPreferences().getString(holder.valueKey, null);
                long count = holder.preferences.getSharedPreferences().getLong(holder.countKey, 0L);
                holder.reset();
                // A null value or a non-positive count yields Missing.EMPTY, which the check below
                // treats the same as no summary.
                if (value != null && count > 0L) {
                    pair = new Pair<>(value, count);
                } else {
                    pair = Missing.EMPTY;
                }
            } else {
                holder.reset();
                pair = null;
            }
        } else {
            pair = null;
        }
        if (pair != null && pair != Missing.EMPTY) {
            String second = String.valueOf(pair.second);
            String first = (String) pair.first;
            int length = second.length() + 1;
            // Passes count, ":" and value in that order, with their summed lengths as the
            // capacity; e.g. value "a" with count 3 supplies "3", ":" and "a".
            return StringHelper.newBuilderWithCapacity(String.valueOf(first).length() + length, second, ":", first);
        }
        return null;
    }

}
