package com.android.launcher3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Allocator that creates instances by invoking a reflected method on a target object. */
public class MethodInvoker extends InstanceAllocator {
    public final Method method;
    public final Object target;

    public MethodInvoker(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public <T> T resolve(Class<T> type) throws IllegalAccessException,
            InvocationTargetException {
        // The type is checked before reflection, so a type that cannot be allocated fails without
        // invoking the method.
        InstanceAllocator.checkInstantiable(type);
        // The Class is the single argument; the cast to T is unchecked.
        return (T) method.invoke(target, type);
    }
}
