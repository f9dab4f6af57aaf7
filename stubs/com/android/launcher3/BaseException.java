// Stand-in: an unidentified library piece (the base of its exceptions), written from its caller in this tree (AppException); only the members it uses.
package com.android.launcher3;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseException(Throwable cause) {
        super(cause);
    }
}
