/*
 * Provides, on every get call, the value wrapped by the ServiceInfo currently held in
 * ServiceProviders.serviceInfo, through one shared instance.
 */
package com.android.launcher3;

import java.util.List;

public final class ServiceInfoSupplier implements ValueProvider {
   public static final ValueProvider INSTANCE = new ServiceInfoSupplier();

   @Override
   public final Object get() {
      List entries = CachePolicy.items;
      return ((ServiceInfo) ServiceProviders.serviceInfo.get()).getValue();
   }
}
