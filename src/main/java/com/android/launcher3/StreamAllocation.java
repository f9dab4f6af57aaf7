package com.android.launcher3;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Route;
import okhttp3.internal.Util;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * Tracks the codec and the connection used by a call and releases them once the call no longer
 * needs them.
 */
public final class StreamAllocation {
    /**
     * 持有调用栈跟踪信息的弱引用.
     */
    public static final class StackTraceReference extends WeakReference<StreamAllocation> {
        /**
         * 调用栈跟踪信息.
         */
        public final Object callStackTrace;

        /**
         * Keeps the call stack trace alongside a weak reference, so the connection's list of
         * allocations does not keep this allocation alive.
         */
        public StackTraceReference(StreamAllocation referent, Object callStackTrace) {
            super(referent);
            this.callStackTrace = callStackTrace;
        }
    }

    /**
     * Call 配置信息.
     */
    public final Address address;

    /**
     * 路由拾取器.
     */
    public RouteSelection routeSelection;

    /**
     * 当前 Call 的回调.
     */
    public final Call callback;
    public final EventListener eventListener;

    /**
     * 调用栈跟踪信息.
     */
    @Nullable
    public Object callStackTrace;

    // State guarded by connectionPool.
    public final ConnectionPool connectionPool;

    public Route route;
    @Nullable
    public HttpCodec codec;
    public RealConnection connection;

    public boolean noNewStreams;

    /**
     * 被取消了?
     */
    public boolean canceled;

    public boolean timedOut;

    /**
     * Call 请求已完成?
     */
    public boolean responseDone;

    public boolean hasFinishedStream;

    /**
     * 初始超时信息.
     */
    public final AsyncTimeout timeout = new AsyncTimeout() {
        @Override
        public void timedOut() {
            // Runs when the call's timeout elapses and cancels any stream in flight.
            StreamAllocation.this.cancelStreams();
        }
    };

    public StreamAllocation(final Address address, final Call callback) {
        this.address = address;
        final ServiceLocator locator = ServiceLocator.instance;
        final ConnectionPoolHolder holder = address.threadPoolHolder;
        Objects.requireNonNull((Address.InternalAccess) locator);
        this.connectionPool = holder.pool;
        this.callback = callback;
        this.eventListener = ((FixedEventListenerFactory) address.eventListenerFactory).eventListener;
        // The address's timeout value is read as milliseconds.
        this.timeout.timeout(address.timeoutValue, TimeUnit.MILLISECONDS);
    }

    public void detachCodec() {
        synchronized (connectionPool) {
            // Detaching after a cancel is rejected with IllegalStateException.
            if (canceled) throw new IllegalStateException();
            this.codec = null;
        }
    }

    /**
     * Marks the call side and/or the codec side of {@code streamed} as done. Once both are done the
     * codec is detached and the allocation is released.
     */
    @Nullable
    public IOException codecFinished(final HttpCodec streamed, boolean callEnd, boolean codecEnd,
                                     @Nullable IOException e) {
        boolean deallocate;
        synchronized (connectionPool) {
            final HttpCodec tracker = this.codec;
            // A report for a codec that is no longer current is ignored, and e is returned
            // unchanged.
            if (streamed != tracker) {
                return e;
            }

            // released becomes true only if this report turns a flag from false to true. A
            // repeated report therefore cannot release twice or count a success twice.
            boolean released = false;
            if (callEnd) {
                released = !this.responseDone;
                this.responseDone = true;
            }

            if (codecEnd) {
                released |= !this.hasFinishedStream;
                this.hasFinishedStream = true;
            }

            // Both sides must be done. For example, callEnd first and codecEnd later releases on
            // the second report.
            if (this.responseDone && this.hasFinishedStream && released) {
                tracker.connection().successCount++;
                this.codec = null;
                deallocate = true;
            } else {
                deallocate = false;
            }
        }

        // release runs after the lock is left and takes the pool lock itself.
        if (deallocate) {
            return release(e, false);
        } else {
            return e;
        }
    }

    /**
     * Attaches this allocation to {@code pooled}.
     */
    public void acquire(final RealConnection pooled) {
        // Only one connection may be held at a time, so a second acquire throws.
        if (connection != null) {
            throw new IllegalStateException();
        }

        connection = pooled;

        // This entry is how deallocate later finds this allocation on the connection, by identity.
        pooled.allocations.add(new StackTraceReference(this, callStackTrace));
    }

    /**
     * Marks this allocation as canceled and releases its connection if it is no longer in use.
     */
    @Nullable
    public IOException cancel(@Nullable IOException e) {
        synchronized (connectionPool) {
            // Set under the lock so that release sees the cancel.
            canceled = true;
        }

        return release(e, false);
    }

    /**
     * Releases the connection if it is no longer needed and returns the exception to report.
     */
    @Nullable
    public final IOException release(@Nullable IOException e, final boolean streamFinish) {
        RealConnection released;
        Socket possibleSocket;
        boolean canceled;

        synchronized (connectionPool) {
            if (streamFinish && codec != null) {
                throw new IllegalStateException("cannot release connection while it is in use");
            }

            released = this.connection;

            // The connection is dropped only when no codec is active and either the stream
            // finished or the call was canceled.
            if (connection != null && codec == null && (streamFinish || this.canceled)) {
                possibleSocket = deallocate();
            } else {
                possibleSocket = null;
            }

            if (connection != null) {
                // The connection is still held, so nothing was released.
                released = null;
            }

            // A cancel is reported only when no codec is still active.
            canceled = this.canceled && codec == null;
        }
        // Close the returned socket.
        Util.closeQuietly(possibleSocket);

        if (released != null) {
            Objects.requireNonNull(eventListener);
        }

        if (canceled) {
            boolean noSuchElement = e != null;

            // Report a timeout if the call's timeout has elapsed.
            if (!this.timedOut && this.timeout.exceeded()) {
                // The original exception, if any, is kept as the cause.
                final InterruptedIOException fake = new InterruptedIOException("timeout");
                if (e != null) {
                    fake.initCause(e);
                }
                e = fake;
            }

            if (noSuchElement) {
                Objects.requireNonNull(eventListener);
            } else {
                Objects.requireNonNull(eventListener);
            }
        }

        return e;
    }

    /**
     * Remove this allocation from the connection's list of allocations.
     *
     * @return non-null if the connection is now unused and should be closed.
     */
    @Nullable
    public Socket deallocate() {
        // The caller must hold the connectionPool lock and have a connection. notifyAll below
        // needs that monitor.
        int i = 0;
        for (final int size = connection.allocations.size(); i < size; i++) {
            if (connection.allocations.get(i).get() == this) {
                // Found it!
                break;
            }
        }

        // Not finding this allocation on its own connection is an error.
        if (i == connection.allocations.size()) {
            throw new IllegalStateException();
        }

        final RealConnection released = connection;
        released.allocations.remove(i);
        connection = null;

        // When the last allocation is gone, record when the connection became idle.
        if (released.allocations.isEmpty()) {
            released.idleAtNanos = System.nanoTime();
            final ConnectionPool pool = this.connectionPool;
            Objects.requireNonNull(pool);
            boolean evicted = false;
            // A reusable connection stays pooled if idle connections are allowed. Otherwise it
            // leaves the pool and its socket is returned for closing.
            if (!released.noNewStreams && pool.maxIdleConnections != 0) {
                pool.notifyAll();
            } else {
                pool.connections.remove(released);
                evicted = true;
            }
            if (evicted) {
                return released.socket;
            }
        }

        return null;
    }

    public boolean getNoNewStreams() {
        synchronized (connectionPool) {
            return noNewStreams;
        }
    }

    /**
     * Cancels the active codec, or closes the connection in use when there is no codec.
     */
    public void cancelStreams() {
        RealConnection releasedConnection;
        HttpCodec released;

        synchronized (connectionPool) {
            // Set first so that no new streams start on this allocation.
            noNewStreams = true;
            released = codec;
            // A secondaryPool connection from routeSelection takes priority over the held
            // connection.
            if (routeSelection != null && routeSelection.secondaryPool != null) {
                releasedConnection = routeSelection.secondaryPool;
            } else {
                releasedConnection = connection;
            }
        }

        // Runs outside the lock. An active codec is canceled; otherwise the raw socket is closed.
        if (released != null) {
            released.delegate.cancel();
        } else if (releasedConnection != null) {
            Util.closeQuietly(releasedConnection.rawSocket);
        }
    }
}
