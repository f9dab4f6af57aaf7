/*
 * Keeps an AlertDialog's positive button enabled only while the watched text is non-empty. Only
 * afterTextChanged acts; the other two callbacks do nothing.
 */
package com.android.launcher3;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonEnablingWatcher implements TextWatcher {
    public final AlertDialog dialog;

    public ButtonEnablingWatcher(AlertDialog dialogHelper) {
        this.dialog = dialogHelper;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        Button button = this.dialog.getButton(-1);
        Intrinsics.checkNotNullExpressionValue(button, "dialog.getButton(AlertDialog.BUTTON_POSITIVE)");
        // Null or zero-length text disables the button. For example, clearing the field greys the
        // button out, and typing one character enables it again.
        button.setEnabled(!(editable == null || editable.length() == 0));
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
