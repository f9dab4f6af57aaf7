package com.android.launcher3;

import java.util.List;

public final class StateProvider implements Supplier {
  public static final Supplier INSTANCE = new StateProvider();
  @Override
  public final Object get() {
    // Reading the list makes sure CachePolicy is initialized first.
    List cachedItems = CachePolicy.cachedItems;
    return ((ComponentState) ComponentRegistry.supplier.get()).getState();
  }
}
