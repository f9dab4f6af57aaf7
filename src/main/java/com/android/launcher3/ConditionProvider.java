/*
 * A single check for whether some condition holds right now.
 */
package com.android.launcher3;

public interface ConditionProvider {

	boolean isMet();
}
