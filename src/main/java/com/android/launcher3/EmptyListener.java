/*
 * Provides one shared instance, created once when the class loads.
 */
package com.android.launcher3;

public final class EmptyListener implements TraceIds {
  public static final EmptyListener instance;

  static {
    instance = new EmptyListener();
  }
}
