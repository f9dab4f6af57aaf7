package com.android.launcher3;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Font callback that applies a retrieved typeface to one TextPaint before passing the event on to
 * the wrapped callback.
 */
public class FontCallbackWrapper extends FontCallback {
    public final TextAppearance typefaceApplier;
    public final TextPaint paint;
    public final FontCallback delegate;

    public FontCallbackWrapper(TextAppearance instance, TextPaint paint, FontCallback callback) {
        this.typefaceApplier = instance;
        this.paint = paint;
        this.delegate = callback;
    }

    @Override
    public void onError(int error) {
        this.delegate.onError(error);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontWasApplied) {
        // The paint is updated first, so the delegate sees it already carrying the new typeface.
        this.typefaceApplier.apply(this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, fontWasApplied);
    }
}
