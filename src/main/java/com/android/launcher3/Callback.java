/*
 * An abstract callback with two outcomes: a cancellation, or a typed result delivered with
 * activity options.
 */
package com.android.launcher3;

import android.annotation.SuppressLint;

import androidx.core.app.ActivityOptionsCompat;

public abstract class Callback<I> {
   public abstract void onCancel();

   public abstract void onResult(@SuppressLint({"UnknownNullness"}) I input, ActivityOptionsCompat options);
}
