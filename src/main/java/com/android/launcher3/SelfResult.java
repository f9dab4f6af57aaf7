/*
 * Lock-free list head that reports itself as its own result, is always active, and prints as its
 * parent does.
 */
package com.android.launcher3;

import kotlinx.coroutines.internal.LockFreeLinkedListHead;

public final class SelfResult extends LockFreeLinkedListHead
    implements Readable {

  @Override
  public SelfResult getSelf() {
    return this;
  }

  @Override
  public boolean isActive() {
    return true;
  }

  @Override
  public String toString() {
    return super.toString();
  }
}
