package com.android.launcher3;

import android.os.IInterface;

/**
 * Binder-backed remote interface.
 */
public interface RemoteInterface2  extends IInterface {
}
