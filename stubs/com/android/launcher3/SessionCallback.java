// Stand-in: a renamed piece of play-services-measurement (the screen update a session sends to its service client), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class SessionCallback {
    public final SessionController controller;
    public final SessionTarget target;

    public SessionCallback(SessionController controller, SessionTarget target) {
        this.controller = controller;
        this.target = target;
    }
}
