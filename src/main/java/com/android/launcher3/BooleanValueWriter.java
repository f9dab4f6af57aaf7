package com.android.launcher3;

import java.io.IOException;

public final class BooleanValueWriter implements ThrowingBiConsumer {
    public static final BooleanValueWriter INSTANCE = new BooleanValueWriter();

    @Override
    public void accept(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException unless callers pass a Boolean and then a
        // TokenWriter.
        Boolean value = (Boolean) obj;
        TokenWriter tokenWriter = (TokenWriter) obj2;
        // read of the shared registry instance; the value itself is not used
        TypeAdapterRegistry.DateTypeAdapter defaults = TypeAdapterRegistry.DATE_ADAPTER;
        tokenWriter.writeValue(value);
    }
}
