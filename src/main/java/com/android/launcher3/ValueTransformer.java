/*
 * Abstract one-method object transform whose toString gives the simple class name plus a hex
 * identity address.
 */
package com.android.launcher3;

import kotlinx.coroutines.DebugStringsKt;

public abstract class ValueTransformer {

	public abstract Object transform(Object source);

	@Override
	public String toString() {
		Class argClass = getClass();
		return argClass.getSimpleName() + "@" + DebugStringsKt.getHexAddress(this);
	}
}
