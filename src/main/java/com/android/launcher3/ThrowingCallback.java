/*
 * A Consumer of CallbackResult, shared through one static instance, that rejects a null result.
 */
package com.android.launcher3;

import java.util.Objects;
import java.util.function.Consumer;

public final class ThrowingCallback implements Consumer<CallbackResult> {
  public static final Consumer<CallbackResult> INSTANCE = new ThrowingCallback();

  @Override
  public final void accept(CallbackResult result) {
    Objects.requireNonNull(result);
    throw null;
  }
}
