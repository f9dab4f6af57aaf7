// Stand-in: a renamed piece of okio (a timeout that closes its socket when it runs out), written from
// its caller SesameLibUtils.kt.
package com.android.launcher3;

import java.io.IOException;
import java.net.Socket;

public final class SocketTimeout extends AsyncTimeout {
    private final Socket socket;

    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public void timedOut() {
        // A failed close is dropped silently here, whereas okio logs it.
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
