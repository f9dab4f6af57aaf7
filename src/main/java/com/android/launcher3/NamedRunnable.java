/*
 * Base task that runs execute() with the current thread renamed to a name formatted from the
 * constructor's pattern and arguments.
 */
package com.android.launcher3;

import okhttp3.internal.Util;

public abstract class NamedRunnable implements Runnable {
    public final String threadName;

    public NamedRunnable(final String s, final Object... args) {
        // The name is formatted once, at construction.
        this.threadName = Util.format(s, args);
    }

    public abstract void execute();

    @Override
    public final void run() {
        final String name = Thread.currentThread().getName();
        Thread.currentThread().setName(this.threadName);
        try {
            this.execute();
        } finally {
            Thread.currentThread().setName(name);
        }
    }
}
