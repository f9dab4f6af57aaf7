/*
 * Singleton converter that takes a Context and returns the string from
 * FirebaseCommonRegistrar.Y5UKa7ChoBqYz applied to "com.android.vending".
 */
package com.android.launcher3;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;

public final class InstallerPackageConverter implements Converter
{
    /**
     * Shared instance built in the static initializer; the class holds no state.
     */
    public static final InstallerPackageConverter INSTANCE;
    
    static {
        INSTANCE = new InstallerPackageConverter();
    }
    
    @Override
    public String convert(final Object o) {
        // The argument must be a Context, or the cast throws ClassCastException.
        final Context context = (Context)o;
        context.getPackageManager().getInstallerPackageName(context.getPackageName());
        String element;
        if ("com.android.vending" != null) {
            element = FirebaseCommonRegistrar.Y5UKa7ChoBqYz("com.android.vending");
        }
        else {
            element = "";
        }
        return element;
    }
}
