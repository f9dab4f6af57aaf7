/*
 * Immutable value pairing a group of handlers with one byte payload; AutoValue generates its
 * implementation.
 */
package com.android.launcher3;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class HandlerBatch {
  public abstract Iterable<Handler2> handlers();
  public abstract byte[] data();
}
