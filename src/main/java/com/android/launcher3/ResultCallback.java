/*
 * Generic single-method callback that receives one result value.
 */
package com.android.launcher3;

import android.annotation.SuppressLint;

public interface ResultCallback<O> {
    void onResult(@SuppressLint({"UnknownNullness"}) O o);
}
