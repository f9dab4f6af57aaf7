/*
 * Adds nothing to OptionsPopupRunnable; it only passes the view to its constructor.
 */
package com.android.launcher3;

import android.view.View;

/** PopupLongClickListener's name for the options popup action. */
public final class ViewLongPressAction extends OptionsPopupRunnable {
    public ViewLongPressAction(View view) {
        super(view);
    }
}
