/*
 * A variant of androidx's API 26 typeface helper that reaches
 * Typeface.createFromFamiliesWithDefault through reflection.
 * obtainCreateFromFamiliesWithDefaultMethod looks up the form that takes a family array, a
 * fallback family name, a weight and an italic flag, and makes it accessible.
 * createFromFamiliesWithDefault wraps one family in such an array and invokes the stored method
 * statically.
 */
package com.android.launcher3;

import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompatApi26Impl;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTypefaceCreator extends TypefaceCompatApi26Impl {

    @Override
    public Typeface createFromFamiliesWithDefault(Object font) {
        try {
            // A one-element array of mFontFamily, matching the parameter type resolved by
            // obtainCreateFromFamiliesWithDefaultMethod.
            Object fonts = Array.newInstance(mFontFamily, 1);
            Array.set(fonts, 0, font);
            // -1 leaves weight and italic unspecified
            return (Typeface) mCreateFromFamiliesWithDefault.invoke(null, fonts, "sans-serif", -1,
                    -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, with the original exception as the
            // cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method obtainCreateFromFamiliesWithDefaultMethod(Class<?> familyClass)
            throws NoSuchMethodException {
        Method createMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault",
                Array.newInstance(familyClass, 1).getClass(), String.class, int.class,
                int.class);
        // Making it accessible lets invoke run even when the method is not public.
        createMethod.setAccessible(true);
        return createMethod;
    }
}
