/*
 * Adapts a material font callback so that a retrieved typeface is first applied to a given
 * TextPaint's measuring state and then passed on to the wrapped callback. Failures go straight to
 * the wrapped callback and leave the paint untouched.
 */
package com.android.launcher3;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

public class FontCallbackWrapper extends TextAppearanceFontCallback {
    public final TextAppearance typefaceApplier;
    public final TextPaint paint;
    public final TextAppearanceFontCallback delegate;

    public FontCallbackWrapper(TextAppearance instance, TextPaint paint, TextAppearanceFontCallback callback) {
        this.typefaceApplier = instance;
        this.paint = paint;
        this.delegate = callback;
    }

    @Override
    public void onFontRetrievalFailed(int error) {
        // A failed retrieval changes nothing here, so the error code is forwarded unchanged.
        this.delegate.onFontRetrievalFailed(error);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontWasApplied) {
        // The paint is updated before the delegate is told, so the delegate already sees the new
        // typeface's measurements.
        this.typefaceApplier.updateTextPaintMeasureState(this.paint, typeface);
        this.delegate.onFontRetrieved(typeface, fontWasApplied);
    }
}
