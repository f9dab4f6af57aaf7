// Stand-in: a renamed piece of retrofit 2 (Utils, package-private there), written from its caller in this
// tree (RequestFactory); only the members it calls.
package com.android.launcher3;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ParameterErrors {
    public static RuntimeException methodError(Method method, String message, Object... args) {
        return new IllegalArgumentException(String.format(message, args) + "\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName());
    }

    public static RuntimeException parameterError(Method method, int p, String message, Object... args) {
        return methodError(method, message + " (parameter #" + (p + 1) + ")", args);
    }

    public static boolean hasUnresolvableType(Type type) {
        if (type instanceof Class<?>) return false;
        if (type instanceof ParameterizedType) {
            for (Type t : ((ParameterizedType) type).getActualTypeArguments()) {
                if (hasUnresolvableType(t)) return true;
            }
            return false;
        }
        if (type instanceof GenericArrayType) return hasUnresolvableType(((GenericArrayType) type).getGenericComponentType());
        // Any other Type counts as unresolvable here, while retrofit's Utils throws
        // IllegalArgumentException for a Type of unknown kind.
        return true;
    }
}
