package com.android.launcher3;

import java.util.List;

public final class StateProvider implements ValueProvider {
  public static final ValueProvider INSTANCE = new StateProvider();
  @Override
  public final Object get() {
    // Reading the list makes sure CachePolicy is initialized first.
    List cachedItems = CachePolicy.items;
    return ((ComponentState) ComponentRegistry.supplier.get()).getState();
  }
}
