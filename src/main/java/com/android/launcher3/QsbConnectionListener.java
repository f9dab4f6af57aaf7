/*
 * Tracks the Sesame bridge connection for the all-apps search layout. On connect, the enabled flag
 * follows the stored setting and the appearance is refreshed. On disconnect, the flag is cleared
 * without a refresh.
 */
package com.android.launcher3;

import ninja.sesame.lib.bridge.v1.SesameInitOnComplete;

import projekt.launcher.App;
import projekt.launcher.views.qsb.AllAppsQsbLayout;

public class QsbConnectionListener implements SesameInitOnComplete {
    public final AllAppsQsbLayout layout;

    public QsbConnectionListener(AllAppsQsbLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onConnect() {
        layout.sesameEnabled = App.getStore().isSesameSearchEnabled();
        layout.updateAppearance();
    }

    @Override
    public void onDisconnect() {
        layout.sesameEnabled = false;
    }
}
