// Stand-in: a renamed piece of the protobuf-lite runtime (UnsafeUtil's object field access), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.lang.reflect.Field;

public final class FieldAccess {
    public static final sun.misc.Unsafe UNSAFE;

    static {
        try {
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (sun.misc.Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // If Unsafe can't be reached, this stub stops class loading, unlike protobuf's
            // UnsafeUtil, which keeps null and goes on.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static Object readField(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    public static void writeField(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
