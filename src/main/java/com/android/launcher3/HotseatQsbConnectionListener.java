/*
 * Passes Sesame bridge connection events to the hotseat search widget. On connect, the widget's
 * sesameEnabled flag is copied from the workspace-search preference in source and the widget is
 * restyled. On disconnect, only the flag is reset.
 */
package com.android.launcher3;

import ninja.sesame.lib.bridge.v1.SesameInitOnComplete;

import projekt.launcher.views.qsb.HotseatQsbWidget;

/**
 * Updates the hotseat search widget when the Sesame bridge connects or disconnects.
 */
public class HotseatQsbConnectionListener implements SesameInitOnComplete {
    public final HotseatQsbWidget widget;
    public final LauncherPrefs source;

    public HotseatQsbConnectionListener(HotseatQsbWidget widget, LauncherPrefs source) {
        this.widget = widget;
        this.source = source;
    }

    @Override
    public void onConnect() {
        // Connecting does not force search on; it follows the Sesame workspace search preference,
        // and refresh redraws the widget with that value.
        widget.sesameEnabled = source.isSesameWorkspaceSearchEnabled();
        widget.applyStyle();
    }

    @Override
    public void onDisconnect() {
        // Only the flag is cleared here; the widget is not refreshed on disconnect.
        widget.sesameEnabled = false;
    }
}
