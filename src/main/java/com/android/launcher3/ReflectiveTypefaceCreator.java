package com.android.launcher3;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTypefaceCreator extends TypefaceFactory {

    @Override
    public Typeface createTypeface(Object font) {
        try {
            // A one-element array of familyClass, matching the parameter type resolved by
            // findFamilyCreator.
            Object fonts = Array.newInstance(familyClass, 1);
            Array.set(fonts, 0, font);
            // -1 leaves weight and italic unspecified
            return (Typeface) createMethod.invoke(null, fonts, "sans-serif", -1,
                    -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked with the cause kept.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method findFamilyCreator(Class<?> familyClass)
            throws NoSuchMethodException {
        // The method is looked up by exact signature, so NoSuchMethodException propagates if it is
        // absent. setAccessible is required to invoke a non-public method.
        Method createMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault",
                Array.newInstance(familyClass, 1).getClass(), String.class, int.class,
                int.class);
        createMethod.setAccessible(true);
        return createMethod;
    }
}
