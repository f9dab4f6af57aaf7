/*
 * Contract for results that expose a Google Play services Status object.
 */
package com.android.launcher3;

import com.google.android.gms.common.api.Status;

public interface StatusResult
{
    Status getStatus();
}
