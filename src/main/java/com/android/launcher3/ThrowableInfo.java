/*
 * Captures a throwable's class name, localized message and sanitized stack trace, and wraps each
 * cause in turn into a chain of ThrowableInfo objects.
 */
package com.android.launcher3;

public class ThrowableInfo {

  public final String className;
  public final String message;
  public final ThrowableInfo cause;
  public final StackTraceElement[] stackTrace;

  public ThrowableInfo(Throwable throwable, StackTraceSanitizer stackTraceSanitizer) {
    message = throwable.getLocalizedMessage();
    className = throwable.getClass().getName();
    stackTrace = stackTraceSanitizer.sanitize(throwable.getStackTrace());
    final Throwable cause = throwable.getCause();
    // Recursion ends where getCause returns null, and the same sanitizer is applied at every
    // level.
    this.cause = cause != null ? new ThrowableInfo(cause, stackTraceSanitizer) : null;
  }
}
