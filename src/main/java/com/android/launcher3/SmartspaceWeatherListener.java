package com.android.launcher3;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import projekt.launcher.views.smartspace.SmartspaceView;

public final class SmartspaceWeatherListener implements SmartspaceController.WeatherListener {

    public final SmartspaceView view;

    public SmartspaceWeatherListener(SmartspaceView smartspaceView) {
        this.view = smartspaceView;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onWeatherUpdate(String tempString, Drawable weatherIcon) {
        // Both arguments must be non-null; the check throws before any thread hop.
        Intrinsics.checkNotNullParameter(tempString, "tempString");
        Intrinsics.checkNotNullParameter(weatherIcon, "weatherIcon");
        LauncherAppState instanceNoCreate = LauncherAppState.getInstanceNoCreate();
        Intrinsics.checkNotNullExpressionValue(
                instanceNoCreate, "LauncherAppState.getInstanceNoCreate()");
        // With no activity attached the update is dropped silently rather than queued.
        Activity activity = instanceNoCreate.activity;
        if (activity != null) {
            // View changes must run on the UI thread, and this callback may arrive on another
            // thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    ImageView iconView;
                    // Double-line layout shows its separator; single-line layout hides it. Both
                    // layouts show the weather container and make it clickable.
                    if (view.isDoubleLine) {
                        View separator = view.doubleLineSeparator;
                        if (separator != null) {
                            ViewHelper.setVisible(separator, true);
                        }
                        ViewGroup container = view.doubleLineWeatherContainer;
                        if (container != null) {
                            ViewHelper.setVisible(container, true);
                        }
                        // The container itself is the click target, so a tap anywhere on it
                        // reaches the weather click listener.
                        ViewGroup clickTarget = view.doubleLineWeatherContainer;
                        if (clickTarget != null) {
                            clickTarget.setOnClickListener(view.weatherClickListener);
                        }
                        TextView textView = view.doubleLineWeatherText;
                        if (textView != null) {
                            textView.setText(tempString);
                        }
                        iconView = view.doubleLineWeatherIcon;
                    } else {
                        View separator = view.singleLineSeparator;
                        if (separator != null) {
                            ViewHelper.setVisible(separator, false);
                        }
                        ViewGroup container = view.singleLineWeatherContainer;
                        if (container != null) {
                            ViewHelper.setVisible(container, true);
                        }
                        ViewGroup clickTarget = view.singleLineWeatherContainer;
                        if (clickTarget != null) {
                            clickTarget.setOnClickListener(view.weatherClickListener);
                        }
                        TextView textView = view.singleLineWeatherText;
                        if (textView != null) {
                            textView.setText(tempString);
                        }
                        iconView = view.singleLineWeatherIcon;
                    }
                    // A missing icon view leaves the text updated but skips only the icon.
                    if (iconView == null) {
                        return;
                    }
                    iconView.setImageDrawable(weatherIcon);
                }
            });
        }
    }
}
