/*
 * Coroutine dispatcher that hands every block to its own CoroutineScheduler, built once in the
 * constructor from the pool sizes, keep-alive time and name. Bits of the flag argument swap single
 * constructor arguments for the library's defaults. Dispatch falls back to the library's
 * DefaultExecutor when the scheduler rejects a block.
 */
package com.android.launcher3;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

import java.util.concurrent.RejectedExecutionException;

public class DispatcherWrapper extends CoroutineDispatcher {

    public final int corePoolSize;
    public final int maxPoolSize;
    public final long idleTimeNanos;
    public final String dispatcherName;
    public CoroutineScheduler scheduler;

    public DispatcherWrapper(
            int corePoolSize,
            int maxPoolSize,
            String dispatcherName,
            int flag
    ) {
        // Bit 1 picks the library core pool size and bit 2 the library max pool size, so flag 0
        // keeps both passed values and flag 3 replaces both.
        this.corePoolSize = (flag & 1) != 0 ? TasksKt.CORE_POOL_SIZE : corePoolSize;
        this.maxPoolSize = (flag & 2) != 0 ? TasksKt.MAX_POOL_SIZE : maxPoolSize;
        this.idleTimeNanos = TasksKt.IDLE_WORKER_KEEP_ALIVE_NS;
        // Without bit 4 the name argument that was passed is kept.
        this.dispatcherName = (flag & 4) != 0 ? "DefaultDispatcher" : dispatcherName;
        // The scheduler is built from the resolved fields, not the raw arguments, so the flag
        // choices above take effect here.
        scheduler = new CoroutineScheduler(this.corePoolSize, this.maxPoolSize, this.idleTimeNanos, this.dispatcherName);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        try {
            scheduler.dispatch(
                    block,
                    false,
                    false);
        } catch (RejectedExecutionException ignore) {
            // A rejected block is still run: it is queued on the shared default executor rather
            // than dropped.
            DefaultExecutor.INSTANCE.enqueue(block);
        }
    }
}
