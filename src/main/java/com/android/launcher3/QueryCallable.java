/*
 * Runs a lookup by package name, user name and key against the data source's database on whichever
 * thread calls it, and returns the raw query result.
 */
package com.android.launcher3;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {

  public final DataSource helper;

  public final String packageName;

  public final String userName;

  public final String key;

  public QueryCallable(
      DataSource helper,
      String packageName,
      String userName,
      String key) {

    this.helper = helper;
    this.packageName = packageName;
    this.userName = userName;
    this.key = key;
  }

  @Override
  public final Object call() {
    // The database is opened on every call, so a caller need not open it before submitting this
    // task.
    helper.database.ensureOpen();
    return helper.database.getQueryEngine().query(packageName, userName, key);
  }
}
