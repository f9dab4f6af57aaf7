package com.android.launcher3;

import java.util.List;

public final class ServiceInfoSupplier implements ValueSupplier {
   public static final ValueSupplier INSTANCE = new ServiceInfoSupplier();

   @Override
   public final Object get() {
      // The entries list is read but not used.
      List entries = ServiceRegistry.entries;
      return ((ServiceInfo) ServiceProviders.serviceInfo.get()).getValue();
   }
}
