package com.android.launcher3;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public class DispatcherWrapper extends TaskDispatcher {

    public final int corePoolSize;
    public final int maxPoolSize;
    public final long idleTimeNanos;
    public final String dispatcherName;
    public TaskScheduler scheduler;

    public DispatcherWrapper(
            int corePoolSize,
            int maxPoolSize,
            String dispatcherName,
            int flag
    ) {
        // Each flag bit replaces an argument with a default: bit 1 the core size, bit 2 the max
        // size, bit 4 the name. For example flag 3 keeps only the caller's name.
        this.corePoolSize = (flag & 1) != 0 ? SchedulerDefaults.CORE_POOL_SIZE : corePoolSize;
        this.maxPoolSize = (flag & 2) != 0 ? SchedulerDefaults.MAX_POOL_SIZE : maxPoolSize;
        this.idleTimeNanos = SchedulerDefaults.IDLE_TIME_NANOS;
        // Without bit 4 the name is null, even if a name argument was passed.
        this.dispatcherName = (flag & 4) != 0 ? "DefaultDispatcher" : null;
        scheduler = new TaskScheduler(this.corePoolSize, this.maxPoolSize, this.idleTimeNanos, this.dispatcherName);
    }

    @Override
    public void dispatch(ExecutionContext context, Runnable block) {
        try {
            AtomicLongFieldUpdater updater = TaskScheduler.STATE_UPDATER;
            scheduler.dispatch(
                    block,
                    DefaultTaskContext.INSTANCE,
                    false);
        } catch (RejectedExecutionException ignore) {
            FallbackExecutor.INSTANCE.execute(block);
        }
    }
}
