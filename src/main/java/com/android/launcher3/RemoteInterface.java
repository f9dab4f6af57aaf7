/*
 * Extends Android's binder IInterface without adding any methods.
 */
package com.android.launcher3;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
