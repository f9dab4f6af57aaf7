// Stand-in for the launcher base's secure-settings observer (host program, not in this repository):
// watches Settings.Secure keys and reports the first key's on/off state. Only the members the app calls.
package com.android.launcher3;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public abstract class ResolverObserver extends ContentObserver {
    public final ContentResolver resolver;
    private String key;

    public ResolverObserver(ContentResolver resolver) {
        super(new Handler(Looper.getMainLooper()));
        this.resolver = resolver;
    }

    /** Observes every key and reports the first one's state now and on each change. */
    public void observeSetting(String... keys) {
        key = keys[0];
        for (String k : keys) {
            resolver.registerContentObserver(Settings.Secure.getUriFor(k), false, this);
        }
        onChange(true);
    }

    @Override
    public void onChange(boolean selfChange) {
        onSettingChanged(Settings.Secure.getInt(resolver, key, 1) == 1);
    }

    public abstract void onSettingChanged(boolean enabled);
}
