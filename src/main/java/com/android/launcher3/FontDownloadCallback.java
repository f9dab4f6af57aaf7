/*
 * Adapts ResourcesCompat's font callback to ProfileFiles.FontLoadCallback and passes on a loaded
 * typeface.
 */
package com.android.launcher3;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Hands a font loaded from resources to the smartspace's font callback. */
public final class FontDownloadCallback extends ResourcesCompat.FontCallback {
    public final ProfileFiles.FontLoadCallback callback;

    public FontDownloadCallback(ProfileFiles.FontLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        callback.onFontLoaded(typeface);
    }

    /**
     * Failures are dropped: the wrapped callback is not called, so it gets no typeface at all.
     */
    @Override
    public void onFontRetrievalFailed(int reason) {
    }
}
