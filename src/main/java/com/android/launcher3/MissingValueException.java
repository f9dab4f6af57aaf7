/*
 * Exception that holds the missing Feature; its message is "Missing " followed by that feature's
 * string form, or "null" when it is absent.
 */
package com.android.launcher3;

import com.google.android.gms.common.Feature;

public final class MissingValueException extends UnsupportedOperationException {
  public final Feature missing;

  public MissingValueException(Feature missing) {
    this.missing = missing;
  }

  @Override
  public final String getMessage() {
    String valueOf = String.valueOf(missing);
    return new StringBuilder(valueOf.length() + 8).append("Missing ").append(valueOf).toString();
  }
}
