package com.android.launcher3;

import android.database.ContentObserver;

// Flags that the observed settings have changed.
public final class SettingsChangeObserver extends ContentObserver {
	public SettingsChangeObserver() {
    	// A null handler means callbacks are not posted to a particular thread.
    	super(null);
	}

	@Override
	public final void onChange(boolean selfChange) {
    	// Only sets the flag, leaving the changed settings to be read by whoever checks it.
    	SettingsCache.invalidated.set(true);
	}
}
