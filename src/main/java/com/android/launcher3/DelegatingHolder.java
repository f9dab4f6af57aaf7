/*
 * A delegate base that holds a fixed reference to the DelegateHolder it wraps.
 */
package com.android.launcher3;

public class DelegatingHolder extends Delegates.DelegateBase {
  public final DelegateHolder delegate;

  public DelegatingHolder( DelegateHolder delegate) {
    super();
    this.delegate = delegate;
  }
}
