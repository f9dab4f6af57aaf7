/*
 * Connects the launcher's workspace to an overlay client. Service state changes install or remove
 * this object as the workspace overlay, scroll progress is forwarded to the workspace, and a
 * masked set of persistent flags is kept in preferences. Scroll events reach the workspace only
 * after onServiceStateChanged has enabled the overlay, because forwarding needs workspaceListener.
 */
package com.android.launcher3;

import android.content.Context;

public class OverlayCallbackImpl implements Launcher.LauncherOverlay, OverlayClientCallbacks {

    public LauncherClient callback;
    public final Launcher launcher;

    public boolean enabled = false;
    public boolean dirty = false;

    public int persistentFlags;
    public Launcher.LauncherOverlayCallbacks workspaceListener;

    public OverlayCallbackImpl(Launcher launcher) {
        this.launcher = launcher;
        // Reads the stored flags, and uses 0 when none are saved.
        persistentFlags = launcher.getSharedPreferences("projekt.launcher.device.prefs", Context.MODE_PRIVATE).getInt("pref_persistent_flags", 0);
    }

    @Override
    public void onOverlayScrollChanged(float progress) {
        if (workspaceListener != null) {
            Workspace workspace = ((Launcher.LauncherOverlayCallbacksImpl) workspaceListener).launcher.workspace;
            if (workspace != null) {
                workspace.onOverlayScrollChanged(progress);
            }
            // A progress of exactly 0 counts as the feed being closed, and it is reported after
            // the workspace update.
            if (progress == 0.0f) {
                AdUtilsKt.onFeedClosed(launcher);
            }
        }
    }

    @Override
    public void onServiceStateChanged(boolean enable) {
        // Repeated calls with the same state do nothing; a change resets the workspace's scroll
        // tracking and scrolls it back to 0.
        if (enable != enabled) {
            enabled = enable;
            Launcher launcher = this.launcher;
            OverlayCallbackImpl callback = enable ? this : null;
            if (callback != null) {
                callback.workspaceListener = launcher.new LauncherOverlayCallbacksImpl();
            }
            Workspace workspace = launcher.workspace;
            workspace.launcherOverlay = callback;
            workspace.startedSendingScrollEvents = false;
            workspace.onOverlayScrollChanged(0.0f);
        }
    }

    @Override
    public void setPersistentFlags(int flags) {
        // Only bits 0x18 are kept and compared: starting from 0, passing 0x1F stores 0x18, and a
        // later call with 0x18 matches, so nothing is written.
        if (((flags & 0x18) != persistentFlags)) {
            persistentFlags = flags & 0x18;
            dirty = true;
            ActivityInfoUtils.getDevicePrefs(launcher).edit().putInt("pref_persistent_flags", persistentFlags
            ).apply();
        }
    }

}
