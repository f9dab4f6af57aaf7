/*
 * Zero-argument function that builds a new StateRecord on each call, shared as one instance.
 */
package com.android.launcher3;

import kotlin.jvm.functions.Function0;

public final class DefaultItemFactory extends Lambda implements Function0 {
    public static final DefaultItemFactory INSTANCE = new DefaultItemFactory();

    public DefaultItemFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new StateRecord();
    }
}
