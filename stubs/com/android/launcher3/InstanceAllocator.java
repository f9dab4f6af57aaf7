// Stand-in: a renamed piece of gson (UnsafeAllocator, whose instantiability check is private), written from
// its subclasses in this tree (MethodInvoker, ReflectiveMethodInvoker); only the members they use.
package com.android.launcher3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

public abstract class InstanceAllocator {
    public abstract <T> T resolve(Class<T> cls) throws IllegalAccessException, InvocationTargetException;

    public static void checkInstantiable(Class<?> cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + cls.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + cls.getName());
        }
    }
}
