/*
 * Refreshes the launcher overlay whenever the device profile changes, if the overlay has client
 * options.
 */
package com.android.launcher3;

public final class LauncherOverlayDeviceListener implements DeviceProfile.Listener {
    public final OverlayHolder holder;

    public LauncherOverlayDeviceListener(OverlayHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onDeviceProfileChanged(DeviceProfile dp) {
        // The overlay is read from the holder on each change, so a replaced overlay is picked up.
        LauncherOverlay overlay = this.holder.overlay;
        // A refresh also requires MIN_API_VERSION to be at least 7.
        if (overlay.clientOptions != null && LauncherOverlay.MIN_API_VERSION >= 7) {
            overlay.refresh();
        }
    }
}
