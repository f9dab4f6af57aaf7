/*
 * When run, call first asks the owner's connection to check that it is connected, then passes the
 * argument's payload to the connected service's query and returns that result.
 */
package com.android.launcher3;

import java.util.concurrent.Callable;

/**
 * Queries the owner's service with the argument's payload.
 */
public final class DeferredQueryCallable implements Callable {
    public final DataSource owner;
    public final ConfigParcel argument;

    public DeferredQueryCallable(DataSource owner, ConfigParcel argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        this.owner.connection.checkConnected();
        return this.owner.connection.getService()
                .query(this.argument.payload);
    }
}
