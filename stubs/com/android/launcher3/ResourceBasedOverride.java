// Stand-in: the launcher base's class-name hooks (host program, not in this repository). The base
// builds its filter, transition manager, overview callbacks, icon provider and drawable factory from
// the class named in a string resource (app_filter_class, ...), through the (Context) constructor.
package com.android.launcher3;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public final class ResourceBasedOverride {
    private ResourceBasedOverride() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getObject(Class<T> clazz, Context context, int resId) {
        String className = context.getString(resId);
        if (!TextUtils.isEmpty(className)) {
            try {
                return (T) Class.forName(className).getDeclaredConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.e("ResourceBasedOverride", "Bad overridden class " + className, e);
            }
        }
        try {
            return clazz.getDeclaredConstructor(Context.class).newInstance(context);
        } catch (NoSuchMethodException e) {
            try {
                return clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e2) {
                throw new RuntimeException(e2);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
