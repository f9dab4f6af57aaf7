// Stand-in: a renamed piece of firebase-encoders (its EncodingException), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
