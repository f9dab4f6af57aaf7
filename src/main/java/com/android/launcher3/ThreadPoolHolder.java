/*
 * Owns one ConnectionPool, built once at construction with the arguments 5, 5 and minutes.
 */
package com.android.launcher3;

import java.util.concurrent.TimeUnit;

public final class ThreadPoolHolder {

  public final ConnectionPool executor;

  public ThreadPoolHolder() {
    this.executor = new ConnectionPool(5, 5L, TimeUnit.MINUTES);
  }
}
