/*
 * Shared ValueProvider, created once at class load, whose get always returns Boolean.FALSE.
 */
package com.android.launcher3;

/** Supplier that always returns {@link Boolean#FALSE}. */
public final class BooleanFalseSupplier implements ValueProvider {
   public static final ValueProvider INSTANCE;

   @Override
   public final Object get() {
      Object defaults = CachePolicy.items;
      return Boolean.FALSE;
   }

   static {
      INSTANCE = (ValueProvider)(new BooleanFalseSupplier());
   }
}
