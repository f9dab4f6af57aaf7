package com.android.launcher3;

/**
 * Always reports itself as active and returns itself from getSelf.
 */
public final class SelfResult extends BaseResult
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
