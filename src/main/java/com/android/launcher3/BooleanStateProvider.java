/*
 * Declares two boolean checks: one for whether something is active and one for whether it is
 * ready.
 */
package com.android.launcher3;

public interface BooleanStateProvider {
  boolean isActive();

  boolean isReady();
}
