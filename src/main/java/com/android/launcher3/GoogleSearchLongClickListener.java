/*
 * Long-click handler that opens the web-search activity of one fixed external search app from the
 * current launcher activity, and always consumes the long press.
 */
package com.android.launcher3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.android.launcher3.views.OptionsPopupView;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleSearchLongClickListener implements View.OnLongClickListener {

    public static final GoogleSearchLongClickListener INSTANCE = new GoogleSearchLongClickListener();

    @Override
    public final boolean onLongClick(View v) {
        int mode = OptionsPopupView.DEFAULT_MODE;
        // getInstanceNoCreate does not build the app state. The check fails if no instance exists
        // yet.
        LauncherAppState appState = LauncherAppState.getInstanceNoCreate();
        Intrinsics.checkNotNullExpressionValue(appState, "LauncherAppState.getInstanceNoCreate()");
        Activity activity = appState.launcher;
        // With no launcher activity attached, nothing is started, but the press is still consumed.
        if (activity != null) {
            try {
                Intent intent = new Intent("android.intent.action.WEB_SEARCH");
                // The explicit class name targets one package. If it is absent,
                // ActivityNotFoundException is caught and ignored.
                intent.setClassName("com.google.android.googlequicksearchbox", "com.google.android.googlequicksearchbox.SearchActivity");
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) { }
        }
        // Returning true stops the view's own long-click handling, even when no activity was
        // launched.
        return true;
    }
}
