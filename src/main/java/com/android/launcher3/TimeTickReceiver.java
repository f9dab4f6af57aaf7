/*
 * Broadcast receiver that calls one smartspace view's refresh for every broadcast it receives. It
 * ignores the intent's action, so the registration alone decides which broadcasts cause a refresh.
 */
package com.android.launcher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import projekt.launcher.views.smartspace.SmartspaceView;

/**
 * Each minute tick refreshes the smartspace card, so the "in X h Y min" line of the next event
 * counts down.
 */
public final class TimeTickReceiver extends BroadcastReceiver {
    public final SmartspaceView view;

    public TimeTickReceiver(SmartspaceView view) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        view.refresh();
    }
}
