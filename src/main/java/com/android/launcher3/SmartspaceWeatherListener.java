/*
 * Receives loaded weather and shows it in a SmartspaceView, in the subtitle row or the title row
 * depending on useTwoLines. The callback checks its arguments, finds the launcher activity through
 * LauncherAppState, and posts the view updates to that activity's UI thread. If there is no
 * launcher activity, the update is dropped. Errors are ignored.
 */
package com.android.launcher3;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewKt;

import kotlin.jvm.internal.Intrinsics;

import projekt.launcher.views.smartspace.SmartspaceView;

public final class SmartspaceWeatherListener implements WeatherProvider.WeatherListener {

    public final SmartspaceView view;

    public SmartspaceWeatherListener(SmartspaceView smartspaceView) {
        this.view = smartspaceView;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onWeatherLoaded(String tempString, Drawable weatherIcon) {
        // Both arguments are required; a null makes the Kotlin checks throw before any UI work.
        Intrinsics.checkNotNullParameter(tempString, "tempString");
        Intrinsics.checkNotNullParameter(weatherIcon, "weatherIcon");
        // A null app state fails the Kotlin check with an exception rather than being skipped.
        LauncherAppState instanceNoCreate = LauncherAppState.getInstanceNoCreate();
        Intrinsics.checkNotNullExpressionValue(
                instanceNoCreate, "LauncherAppState.getInstanceNoCreate()");
        Activity activity = instanceNoCreate.launcher;
        if (activity != null) {
            // View updates are posted to the UI thread, as Android requires for touching views.
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    ImageView iconView;
                    // Two-line layout: the subtitle separator and the subtitle weather content are
                    // both shown.
                    if (view.useTwoLines) {
                        View separator = view.subtitleSeparator;
                        if (separator != null) {
                            ViewKt.setVisible(separator, true);
                        }
                        ViewGroup container = view.subtitleWeatherContent;
                        if (container != null) {
                            ViewKt.setVisible(container, true);
                        }
                        // Each widget is null-checked, so a missing one is skipped while the rest
                        // still update.
                        ViewGroup clickTarget = view.subtitleWeatherContent;
                        if (clickTarget != null) {
                            clickTarget.setOnClickListener(view.contentClickListener);
                        }
                        TextView textView = view.subtitleWeatherText;
                        if (textView != null) {
                            textView.setText(tempString);
                        }
                        iconView = view.subtitleWeatherIcon;
                    } else {
                        // The single-line layout hides the title separator but shows the title
                        // weather content.
                        View separator = view.titleSeparator;
                        if (separator != null) {
                            ViewKt.setVisible(separator, false);
                        }
                        ViewGroup container = view.titleWeatherContent;
                        if (container != null) {
                            ViewKt.setVisible(container, true);
                        }
                        ViewGroup clickTarget = view.titleWeatherContent;
                        if (clickTarget != null) {
                            clickTarget.setOnClickListener(view.contentClickListener);
                        }
                        TextView textView = view.titleWeatherText;
                        if (textView != null) {
                            textView.setText(tempString);
                        }
                        iconView = view.titleWeatherIcon;
                    }
                    // The icon is set last, and only when the chosen row has an icon view.
                    if (iconView == null) {
                        return;
                    }
                    iconView.setImageDrawable(weatherIcon);
                }
            });
        }
    }
}
