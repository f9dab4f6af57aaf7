/*
 * Wraps a Sink so that each write chunk, flush and close runs between AsyncTimeout.enter and exit.
 * When exit reports that the deadline passed, an IOException from the delegate is rewrapped by
 * newTimeoutException. A call that returned normally after the deadline also fails with a timeout
 * exception. Writes are split into chunks of about 64 KiB, so each chunk is timed separately, and
 * checked exceptions leave the unchecked Sink methods through sneakyThrow.
 */
package com.android.launcher3;

import kotlin.jvm.internal.Intrinsics;
import okio.Timeout;

import java.io.IOException;

public final class TimeoutSink implements Sink {
    public final Sink delegate;
    public final AsyncTimeout timeout;

    public TimeoutSink(AsyncTimeout asyncTimeout, Sink sink) {
        this.timeout = asyncTimeout;
        this.delegate = sink;
    }

    @Override // com.android.launcher3.Sink
    public void close() {
        try {
            AsyncTimeout asyncTimeout = this.timeout;
            asyncTimeout.enter();
            try {
                try {
                    // Lets the IOException handler compile whatever the delegate declares
                    if (false) {
                        throw (IOException) null;
                    }
                    this.delegate.close();
                } catch (IOException e) {
                    // exit ends the timing. If it reports a timeout, the IOException becomes the
                    // cause of a new timeout exception; otherwise the original is rethrown.
                    throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                // Other failures from the delegate also end the timing before they propagate.
                asyncTimeout.exit();
                throw e;
            }
            // A delegate call that finished but ran past the deadline still fails, with a timeout
            // exception that has no cause.
            if (asyncTimeout.exit()) {
                throw asyncTimeout.newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.android.launcher3.Sink
    public Timeout timeout() {
        // Returns the same AsyncTimeout that guards every call, so callers set the deadline
        // through it.
        return this.timeout;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = StringHelper.newBuilder("AsyncTimeout.sink(");
        sb.append(this.delegate);
        sb.append(')');
        return sb.toString();
    }

    @Override // com.android.launcher3.Sink
    public void flush() {
        try {
            AsyncTimeout asyncTimeout = this.timeout;
            asyncTimeout.enter();
            try {
                try {
                    // Lets the IOException handler compile whatever the delegate declares
                    if (false) {
                        throw (IOException) null;
                    }
                    this.delegate.flush();
                } catch (IOException e) {
                    throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                asyncTimeout.exit();
                throw e;
            }
            if (asyncTimeout.exit()) {
                throw asyncTimeout.newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.android.launcher3.Sink
    public void write(Buffer buffer, long j) {
        try {
            Intrinsics.checkNotNullParameter(buffer, "source");
            // Checks j against the buffer's size before any bytes move.
            SesameLibUtilsKt.checkOffsetAndCount(buffer.size, 0L, j);
            while (j > 0) {
                long j2 = 0;
                // Each pass starts again at buffer.head, so it relies on the delegate having
                // consumed the previous chunk from the front of the buffer.
                BufferSegment bufferSegment = buffer.head;
                // Gathers segments until at least 64 KiB or the remaining byte count is reached
                while (true) {
                    Intrinsics.checkNotNull(bufferSegment);
                    if (j2 >= 65536) {
                        break;
                    }
                    j2 += bufferSegment.limit - bufferSegment.pos;
                    // Caps the chunk at the bytes still owed. For example, j = 100000 with
                    // 8192-byte segments writes 65536 bytes (eight segments), then 34464 bytes
                    // after five more segments are summed.
                    if (j2 >= j) {
                        j2 = j;
                        break;
                    }
                    bufferSegment = bufferSegment.next;
                }
                AsyncTimeout asyncTimeout = this.timeout;
                asyncTimeout.enter();
                try {
                    try {
                        // Lets the IOException handler compile whatever the delegate declares
                        if (false) {
                            throw (IOException) null;
                        }
                        this.delegate.write(buffer, j2);
                    } catch (IOException e) {
                        throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable e) {
                    asyncTimeout.exit();
                    throw e;
                }
                if (asyncTimeout.exit()) {
                    throw asyncTimeout.newTimeoutException(null);
                }
                // Subtracts the chunk, so the loop ends once all j bytes have gone through the
                // delegate.
                j -= j2;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
