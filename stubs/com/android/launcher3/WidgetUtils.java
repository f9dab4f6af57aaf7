// Stand-in: a renamed piece of material-dialogs color (DialogColorChooserExtKt.invalidateFromColorChanged, private
// there, so it is reached reflectively), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.DialogColorChooserExtKt;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function2;

public final class WidgetUtils {
    public static void showDialog(MaterialDialog dialog, boolean isCustomArgb, Function2 selection) {
        try {
            Method method = DialogColorChooserExtKt.class.getDeclaredMethod("invalidateFromColorChanged",
                    MaterialDialog.class, boolean.class, Function2.class);
            method.setAccessible(true);
            method.invoke(null, dialog, isCustomArgb, selection);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
