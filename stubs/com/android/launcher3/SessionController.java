// Stand-in: a renamed piece of play-services-measurement (the service client a session drives), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface SessionController {
    void stop();

    void reset();

    void submit(SessionCallback callback);
}
