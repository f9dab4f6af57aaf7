/*
 * Unchecked exception whose message and cause go straight to RuntimeException.
 */
package com.android.launcher3;

public class LauncherException extends RuntimeException {
    public LauncherException(String str, Throwable th) {
        super(str, th);
    }
}
