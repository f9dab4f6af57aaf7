package com.android.launcher3;

import java.util.List;

public final class ListSizeSupplier implements Supplier {
   public static final Supplier INSTANCE = new ListSizeSupplier();

   public final Object get() {
      List entries = CachePolicy.ENTRIES;
      return (int)((ListSizeConfig)ComponentRegistry.SUPPLIER.get()).getListSize();
   }
}
