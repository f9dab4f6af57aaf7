// Stand-in: a renamed piece of firebase-installations (the registration states of an installation), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class TokenStatus {
    public enum State {
        NOT_GENERATED,
        ATTEMPT_MIGRATION,
        REGISTER_ERROR
    }
}
