/*
 * Seek bar that delegates its tick-mark drawable to a helper. The helper is configured from the
 * layout attributes, and the bar keeps the drawable's state in step with its own. The marks are
 * drawn after the bar's own content.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.ThemeUtils;

import projekt.launcher.R;

/**
 * A tinted seekbar.
 */
public class TintedSeekBar extends SeekBar {

    public final SeekBarHelper helper;

    public TintedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
        ThemeUtils.checkAppCompatTheme(this, getContext());
        this.helper = new SeekBarHelper(this);
        this.helper.loadFromAttributes(attrs, R.attr.seekBarStyle);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarHelper real = this.helper;
        Drawable drawable = real.tickMark;
        // setState returns true only when the drawable's appearance changed, so the bar is
        // invalidated only in that case.
        if (drawable != null && drawable.isStateful() && drawable.setState(real.view.getDrawableState())) {
            real.view.invalidateDrawable(drawable);
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.helper.tickMark;
        if (drawable != null) {
            // Skips any state-change animation so the tick marks show their current state at once.
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing after super places the tick marks on top of everything the seek bar has drawn.
        this.helper.drawTickMarks(canvas);
    }
}
