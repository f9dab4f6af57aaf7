// Stand-in: the launcher base's Pixel-style search bar (host program, not in this repository): a
// rounded bar in one colour, a mic, and a shadow drawn while the list under it scrolls. Only the
// members the app calls.
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;

public abstract class BaseQsbLayout extends FrameLayout implements View.OnClickListener,
        SharedPreferences.OnSharedPreferenceChangeListener {
    public final ProjektLauncher launcher;
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public View micView;
    private final Rect mSrc = new Rect();
    private final RectF mDst = new RectF();

    public BaseQsbLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        launcher = (ProjektLauncher) Launcher.getLauncher(context);
    }

    /** The mic is bound once the bar's content is in place; a tap on it reaches onClick. */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (micView == null && (micView = findViewById(R.id.mic_icon)) != null) {
            micView.setOnClickListener(this);
        }
    }

    /** The bar's fill colour. */
    public void setBackgroundTint(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(getResources().getDisplayMetrics().density * 24);
        setBackground(background);
    }

    /** The voice search icon. */
    public Drawable getMicDrawable() {
        return getContext().getDrawable(R.drawable.ic_qsb_assistant_default_monochrome);
    }

    /** A bar-shaped shadow as high as the bar's content, to be stretched by drawShadow. */
    public Bitmap createShadowBitmap(float shadowBlur, float keyShadowOffset, int color) {
        int h = Math.max(getHeight() - getPaddingTop() - getPaddingBottom(), 1);
        ShadowGenerator.Builder builder = new ShadowGenerator.Builder(color);
        builder.shadowBlur = shadowBlur;
        builder.keyShadowDistance = keyShadowOffset;
        return builder.createBitmap(h + 20, h, h / 2f);
    }

    /** Draws the shadow's two ends at the bar's ends and stretches its middle between them. */
    public void drawShadow(Bitmap bitmap, Canvas canvas) {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = bitmap.getWidth();
        int cx = width / 2;
        float offset = (width - (h + 20)) / 2f;
        float left = getPaddingLeft() - offset;
        float right = getWidth() - getPaddingRight() + offset;
        mSrc.set(0, 0, cx, bitmap.getHeight());
        mDst.set(left, getPaddingTop() - (bitmap.getHeight() - h) / 2f, left + cx, 0);
        mDst.bottom = mDst.top + bitmap.getHeight();
        canvas.drawBitmap(bitmap, mSrc, mDst, shadowPaint);
        mSrc.set(cx, 0, width, bitmap.getHeight());
        mDst.left = right - (width - cx);
        mDst.right = right;
        canvas.drawBitmap(bitmap, mSrc, mDst, shadowPaint);
        mSrc.set(cx - 1, 0, cx + 1, bitmap.getHeight());
        mDst.left = left + cx;
        mDst.right = right - (width - cx);
        canvas.drawBitmap(bitmap, mSrc, mDst, shadowPaint);
    }

    /** A setting changed: the bar is drawn again. */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        invalidate();
    }
}
