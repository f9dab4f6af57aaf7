/*
 * Unchecked exception that carries an IOException raised while trying routes.
 */
package com.android.launcher3;

import java.io.IOException;

public final class RouteException extends RuntimeException {
    /**
     * 最先发生的异常.
     */
    public IOException firstException;

    /**
     * 最后发生的异常.
     */
    public IOException lastException;

    public RouteException(final IOException cause) {
        super(cause);
        // Both fields start as the constructor's cause, so after one failure the first and last
        // exceptions are the same object.
        this.firstException = cause;
        this.lastException = cause;
    }
}
