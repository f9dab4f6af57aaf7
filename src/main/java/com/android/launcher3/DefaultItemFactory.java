package com.android.launcher3;

public final class DefaultItemFactory extends LambdaBase implements ValueFactory {
    public static final DefaultItemFactory INSTANCE = new DefaultItemFactory();

    public DefaultItemFactory() {
        super(0);
    }

    @Override
    public Object create() {
        // Returns a new StateRecord on every call.
        return new StateRecord();
    }
}
