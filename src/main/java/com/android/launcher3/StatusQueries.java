/*
 * Boolean status checks that an implementing class answers about its own state.
 */
package com.android.launcher3;

public interface StatusQueries {
  boolean isConnected();

  boolean isReady();

  boolean isEnabled();

  boolean isVisible();
}
