// Stand-in: a renamed piece of okio (a source closed within its timeout's window), written from its
// caller SesameLibUtils.kt.
package com.android.launcher3;

import java.io.IOException;

public final class TimeoutSource implements InputStreamHandle {
    private final AsyncTimeout timeout;
    private final InputStreamHandle source;

    public TimeoutSource(AsyncTimeout timeout, InputStreamHandle source) {
        this.timeout = timeout;
        this.source = source;
    }

    @Override
    public void close() throws IOException {
        timeout.enter();
        try {
            source.close();
        } finally {
            timeout.exit();
        }
    }
}
