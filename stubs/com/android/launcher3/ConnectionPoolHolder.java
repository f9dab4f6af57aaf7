// Stand-in: a renamed piece of okhttp 3 (the public ConnectionPool that holds the real pool), written from
// its caller in this tree (StreamAllocation); only the member it uses.
package com.android.launcher3;

public final class ConnectionPoolHolder {
    public final ConnectionPool pool;

    public ConnectionPoolHolder(ConnectionPool pool) {
        this.pool = pool;
    }
}
