/*
 * Subclass of IntBase that adds nothing and passes its int straight to the base constructor.
 */
package com.android.launcher3;

public class IntKeyedBase extends IntBase {
  public IntKeyedBase(int value) {
    super(value);
  }
}
