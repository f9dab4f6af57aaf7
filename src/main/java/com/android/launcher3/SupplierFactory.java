/*
 * Provider whose get builds a new SuppliedValue on every call; SingletonHolder holds one shared
 * instance, created when that holder class is first loaded.
 */
package com.android.launcher3;

public final class SupplierFactory implements ValueProvider3 {

    @Override
    public Object get() {
        return new SuppliedValue();
    }

    public static final class SingletonHolder {
        public static final SupplierFactory instance = new SupplierFactory();
    }
}
