/*
 * Hooks around a MaterialDialog's lifecycle: called when it opens, closes and is dismissed, and
 * when its window and DialogLayout are inflated.
 */
package com.android.launcher3;

import android.content.Context;
import android.view.Window;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.main.DialogLayout;

public interface DialogCallbacks {
    void onClose(MaterialDialog dialogInstance);

    void onInflate(Context context, Window window, DialogLayout dialogLayout, Integer num);

    void onOpen(MaterialDialog dialogInstance);

    boolean onDismiss();
}
