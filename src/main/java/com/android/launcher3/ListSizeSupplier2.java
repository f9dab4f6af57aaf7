/*
 * Singleton ValueProvider whose get casts the registered supplier's value to ListSizeConfig and
 * returns its list size, cast to int and boxed.
 */
package com.android.launcher3;

import java.util.List;

public final class ListSizeSupplier2 implements ValueProvider {
   public static final ValueProvider INSTANCE = new ListSizeSupplier2();

   public final Object get() {
      List entries = CachePolicy.items;
      return (int)((ListSizeConfig)ComponentRegistry.SUPPLIER.get()).getListSize();
   }
}
