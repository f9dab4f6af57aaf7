/*
 * Long-click handler, shared through one instance, that asks the system status bar service to open
 * its notification panel by calling expandNotificationsPanel on StatusBarManager through
 * reflection. It reports every long click as handled.
 */
package com.android.launcher3;

import android.content.Context;
import android.view.View;

import com.android.launcher3.views.OptionsPopupView;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandNotificationsListener implements View.OnLongClickListener {
    public static final ExpandNotificationsListener INSTANCE = new ExpandNotificationsListener();

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = OptionsPopupView.POPUP_STYLE;
        LauncherAppState appState = LauncherAppState.getInstanceNoCreate();
        Intrinsics.checkNotNullExpressionValue(appState, "LauncherAppState.getInstanceNoCreate()");
        Context context = appState.context;
        if (context != null) {
            try {
                // The class and method are looked up by name at run time, so a missing class or
                // method, or a refused call, ends in the catch below and is only printed.
                Class.forName("android.app.StatusBarManager").getMethod("expandNotificationsPanel").invoke(context.getSystemService("statusbar"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns true even when the panel did not open, so the long click is always consumed.
        return true;
    }
}
