/*
 * Adds a foreground drawable and a clip path, both fixed at construction, to the mask drawable,
 * and reports that path as its clip path. The nested drawable paints one bitmap at a fixed left
 * and top position with bitmap filtering. It ignores alpha calls and hands color filters to its
 * paint.
 */
package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Mask drawable that also holds an extra foreground layer and a clip path.
 */
public class ForegroundMaskDrawable extends IconMaskDrawable {

	public static final int NO_FLAGS;

	static{
		NO_FLAGS = 0;
	}

	public final Drawable foreground;
	public final Path clipPath;

	public ForegroundMaskDrawable(Drawable background, Drawable mask, Drawable foreground, Path path) {
		super(background, mask);
		this.foreground = foreground;
		this.clipPath = path;
	}

	@Override
	public Path getClipPath() {
		return clipPath;
	}

	/**
	 * Drawable that renders the provided bitmap
	 */
	public static class BitmapOverlayDrawable extends Drawable{

		public final Bitmap bitmap;
		public final float left;
		public final float top;
		public final Paint paint;

		public BitmapOverlayDrawable(Bitmap bmp, float left, float top) {
			// FILTER_BITMAP_FLAG smooths the bitmap when the canvas scales or rotates it.
			paint = new Paint(Paint.FILTER_BITMAP_FLAG);
			this.bitmap = bmp;
			this.left = left;
			this.top = top;
		}

		@Override
		public void draw(Canvas canvas) {
			canvas.drawBitmap(bitmap, left, top, paint);
		}

		@Override
		public int getOpacity() {
			// Reported as translucent, so callers must not assume every pixel is covered.
			return PixelFormat.TRANSLUCENT;
		}

		@Override
		public void setAlpha(int alpha) {
			//NO OP
		}

		@Override
		public void setColorFilter(ColorFilter filter) {
			paint.setColorFilter(filter);
		}
	}
}
