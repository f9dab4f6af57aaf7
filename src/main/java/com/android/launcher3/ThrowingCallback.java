package com.android.launcher3;

import java.util.Objects;

public final class ThrowingCallback implements Callback {
  public static final Callback INSTANCE = new ThrowingCallback();

  @Override
  public final void accept(CallbackResult result) {
    // Rejects a null result first; any non-null result still ends in an exception.
    Objects.requireNonNull(result);
    throw null;
  }
}
