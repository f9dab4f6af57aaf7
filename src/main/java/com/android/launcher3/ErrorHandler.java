package com.android.launcher3;

/**
 * Receives errors as a Throwable; what the returned boolean means is up to each implementation.
 */
public interface ErrorHandler extends BaseCallback {

  /**
   * Handles the supplied error.
   */
  boolean handle(Throwable e);
}
