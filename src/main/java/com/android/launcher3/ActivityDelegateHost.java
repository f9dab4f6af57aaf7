/*
 * Hands out the launcher host's shared objects and relays activity lifecycle events to the host's
 * delegate callbacks. Each getter reads from the host field inherited from BaseDelegate, so the
 * host must be fully set up before these are called.
 */
package com.android.launcher3;

import com.android.quickstep.RecentsModel;

public class ActivityDelegateHost extends BaseDelegate implements DelegateCallbacks {
	public ActivityDelegateHost(LauncherHost host) {
    	super(host);
	}

	public InvariantDeviceProfile getInvariantProfile() {
    	return host.getInvariantProfile();
	}

	public DragHost getDragController() {
    	LauncherHost launcherHost = host;
    	// The drag controller is passed through LauncherHost.checkInitialized before it is
    	// returned, unlike the other getters, which return the host's value unchecked.
    	LauncherHost.checkInitialized(launcherHost.dragController);
    	return launcherHost.dragController;
	}

	@Override
	public void onDestroyActivity() {
    	host.getDelegateCallbacks().onDestroyActivity();
	}

	public RecentsModel getRecentsModel() {
    	return host.getRecentsModel();
	}

	public WidgetHost getWidgetHost() {
    	return host.getWidgetHost();
	}

	public IconCache getIconCache() {
    	return host.getIconCache();
	}

	public LauncherStateManager getStateManager() {
    	return host.getStateManager();
	}

	public DragLayer getDragLayer() {
    	return host.getDragLayer();
	}

	@Override
	public void onThemeChanged() {
    	host.getDelegateCallbacks().onThemeChanged();
	}
}
