package com.android.launcher3;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/**
 * Adds nothing to OnConnectionFailedListener and is marked deprecated.
 */
@Deprecated
public interface ConnectionFailedListener extends OnConnectionFailedListener {
}
