/*
 * Final exception type that passes a message, a cause or both to the matching BaseException
 * constructors.
 */
package com.android.launcher3;

public final class AppException extends BaseException {

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppException(Throwable cause) {
        super(cause);
    }
}
