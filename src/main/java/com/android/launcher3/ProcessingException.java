/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.android.launcher3;

public class ProcessingException extends RuntimeException {
    public ProcessingException(String str) {
        super(str);
    }
}
