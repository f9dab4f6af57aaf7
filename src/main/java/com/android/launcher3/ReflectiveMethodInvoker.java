package com.android.launcher3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Creates instances by invoking a static method through reflection with the class
 * and a fixed int argument.
 */
public class ReflectiveMethodInvoker extends InstanceAllocator {
	public final Method method;
	public final int argIndex;

	public ReflectiveMethodInvoker(Method method, int argIndex) {
    	super();
    	this.method = method;
    	this.argIndex = argIndex;
	}

	@Override
	public <T> T resolve(Class<T> cls) throws IllegalAccessException, InvocationTargetException {
    	InstanceAllocator.checkInstantiable(cls);
    	return (T) this.method.invoke(null, cls, this.argIndex);
	}
}
