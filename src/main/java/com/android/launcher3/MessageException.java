/*
 * Processing exception built from a message string alone, passed straight to the superclass.
 */
package com.android.launcher3;

public class MessageException extends ProcessingException {
    public MessageException(final String s) {
        super(s);
    }
}
