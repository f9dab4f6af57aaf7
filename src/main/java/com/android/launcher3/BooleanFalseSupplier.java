package com.android.launcher3;

/** Supplier that always returns {@link Boolean#FALSE}. */
public final class BooleanFalseSupplier implements ValueSupplier {
   public static final ValueSupplier INSTANCE;

   @Override
   public final Object get() {
      Object defaults = LauncherDefaults.DEFAULT;
      return Boolean.FALSE;
   }

   static {
      // One shared instance is created when the class is initialized, and it is used for every
      // call.
      INSTANCE = (ValueSupplier)(new BooleanFalseSupplier());
   }
}
