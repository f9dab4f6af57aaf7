/*
 * Builds a glow outline bitmap for a launcher view. createOutlineBitmap renders the view, or only
 * the icon drawable of a BubbleTextView, into a bitmap padded by outlineRadius. A ScalableView is
 * rendered directly through drawWithScale. An OutlineTask then turns such a bitmap into an
 * alpha-only outline and stores it in outlineBitmap. positionOutline converts a view location into
 * the top-left corner for the padded bitmap.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.android.launcher3.folder.FolderIcon;

import java.nio.ByteBuffer;

import projekt.launcher.R;

public class OutlineGenerator {
    /**
     * outlineRadius is the blur size in pixels and also the total padding added to each dimension,
     * half on each side; outlineInset is a vertical correction applied in positionOutline.
     */
    public final int outlineRadius, outlineInset;
    public final View view;
    public Bitmap outlineBitmap;
    public OutlineTask outlineTask;
    public final Rect drawingRect = new Rect();

    public OutlineGenerator(View v) {
        Context context = v.getContext();
        outlineRadius = context.getResources()
                .getDimensionPixelSize(R.dimen.blur_size_medium_outline);
        outlineInset = v instanceof BubbleTextView ?
                outlineRadius - (getDrawableBounds(((BubbleTextView) v).icon).left + getDrawableBounds(((BubbleTextView) v).icon).top)
                : outlineRadius;
        view = v;
    }
    /**
     * Returns bounds moved to 0,0: the drawable's own bounds when both sides are non-zero,
     * otherwise its intrinsic size, e.g. bounds 10,10,58,58 become 0,0,48,48.
     */
    public static Rect getDrawableBounds(Drawable d) {
        Rect bounds = new Rect();
        d.copyBounds(bounds);
        if (bounds.width() == 0 || bounds.height() == 0) {
            bounds.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        } else {
            bounds.offsetTo(0, 0);
        }
        return bounds;
    }

    /**
     * Shifts drawing by half the padding so the outline has room on the left and top; save and
     * restore keep the caller's canvas transform.
     */
    public void drawWithScale(Canvas canvas, float scale) {
        canvas.save();
        canvas.scale(scale, scale);
        if (view instanceof BubbleTextView) {
            BubbleTextView bubbleTextView = (BubbleTextView) view;
            Drawable icon = bubbleTextView.icon;
            Rect rect = getDrawableBounds(icon);
            int padding = outlineRadius / 2;
            canvas.translate(padding - rect.left, padding - rect.top);
            icon.draw(canvas);
        } else {
            Rect bounds = drawingRect;
            view.getDrawingRect(bounds);
            // A visible folder preview is hidden for the draw and shown again afterwards, so it is
            // left out of the outline.
            boolean hidePreview = (view instanceof FolderIcon) &&
                    ((FolderIcon) view).previewLayout.getVisibility() == View.VISIBLE;
            if (hidePreview)
                ((FolderIcon) view).setPreviewVisible(false);
            // getDrawingRect reports the rect in scrolled coordinates, so subtracting the scroll
            // lines the view's content up with the clip.
            canvas.translate(outlineRadius / 2 + -view.getScrollX(), outlineRadius / 2 + -view.getScrollY());
            canvas.clipRect(bounds);
            view.draw(canvas);
            if (hidePreview)
                ((FolderIcon) view).setPreviewVisible(true);
        }
        canvas.restore();
    }

    public Bitmap toAlpha8(Bitmap src) {
        return src.copy(Bitmap.Config.ALPHA_8, true);
    }

    // returns the scale of the view compared to the bitmap
    public float positionOutline(Bitmap bitmap, int[] loc) {
        final float scale = (LauncherComponents.getComponents(view.getContext()).positionHelper.computeScale(view, loc)
                / (view instanceof ScalableView ? ((ScalableView) view).scale : 1));

        loc[0] = Math.round(loc[0] - (bitmap.getWidth() - scale * view.getWidth() * view.getScaleX())
                / 2); // left expands outside of view
        // With scale 1 only half the inset is subtracted, using integer division, so an inset of 5
        // moves loc[1] up by 2.
        loc[1] = Math.round(loc[1] - bitmap.getHeight() * (1 - scale) / 2
                - outlineInset / 2);
        return scale;
    }

    /**
     * The bitmap is the content size plus outlineRadius in each dimension. Example: a 100x80
     * ScalableView at scale 0.5 with radius 16 gives 66x56.
     */
    public Bitmap createOutlineBitmap() {
        int width = view.getWidth();
        int height = view.getHeight();
        if (view instanceof BubbleTextView) {
            Rect bounds = getDrawableBounds(((BubbleTextView) view).icon);
            width = bounds.width();
            height = bounds.height();
        } else if (view instanceof ScalableView) {
            float scale = ((ScalableView) view).scale;
            final int newWidth = (int) (view.getWidth() * scale) + outlineRadius;
            final int newHeight = (int) (view.getHeight() * scale) + outlineRadius;
            final Bitmap bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
            drawWithScale(new Canvas(bitmap), scale);
            return bitmap;
        }
        final Bitmap bitmap = BitmapRenderer.createBitmap(width + outlineRadius,
                height + outlineRadius, new OutlineBitmapCallback(this));
        return bitmap;
    }

    /**
     * run reads outlineRadius and sets outlineBitmap on the enclosing generator, which stays
     * unchanged until run finishes.
     */
    public class OutlineTask implements Runnable {
        public final Context context;
        public final Bitmap source;

        public OutlineTask(Bitmap src) {
            source = src;
            context = view.getContext();
        }

        @Override
        public void run() {
            // Copying to ALPHA_8 keeps one byte per pixel, matching the width times height buffer
            // below.
            final Bitmap alpha = toAlpha8(source);
            // Clip alpha values under the threshold.
            byte[] alphaBuffer = new byte[alpha.getWidth() * alpha.getHeight()];
            ByteBuffer buffer = ByteBuffer.wrap(alphaBuffer);
            buffer.rewind();
            alpha.copyPixelsToBuffer(buffer);
            for (int i = 0; i < alphaBuffer.length; i++) {
                // Bytes are signed, so & 0xFF reads them as 0 to 255; any alpha under 188 is
                // zeroed and higher values are kept.
                if ((alphaBuffer[i] & 0xFF) < 188) {
                    alphaBuffer[i] = 0;
                }
            }
            buffer.rewind();
            alpha.copyPixelsFromBuffer(buffer);
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            final Canvas canvas = new Canvas();
            paint.setMaskFilter(new BlurMaskFilter(outlineRadius, BlurMaskFilter.Blur.OUTER));
            final int[] result = new int[2];
            // extractAlpha stores the offset of the blurred result in result, which is negative
            // where the glow extends past the source.
            Bitmap outerBlur = alpha.extractAlpha(paint, result);
            paint.setMaskFilter(new BlurMaskFilter(context.getResources().getDimension(R.dimen.blur_size_thin_outline),
                    BlurMaskFilter.Blur.OUTER));
            int[] outerThinResult = new int[2];
            Bitmap thinOuterBlur = alpha.extractAlpha(paint, outerThinResult);
            canvas.setBitmap(alpha);
            // SRC_OUT with opaque black inverts the mask, so the shape becomes transparent and its
            // surroundings opaque.
            canvas.drawColor(0xFF000000, PorterDuff.Mode.SRC_OUT);
            paint.setMaskFilter(new BlurMaskFilter(outlineRadius, BlurMaskFilter.Blur.NORMAL));
            int[] result2 = new int[2];
            Bitmap innerBlur = alpha.extractAlpha(paint, result2);
            paint.setMaskFilter(null);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.setBitmap(innerBlur);
            // DST_OUT with the inverted mask removes the inner blur outside the shape, and the two
            // rects clear the left and top strips that the offset leaves uncovered.
            canvas.drawBitmap(alpha, -result2[0], -result2[1], paint);
            canvas.drawRect(0, 0, -result2[0], innerBlur.getHeight(), paint);
            canvas.drawRect(0, 0, innerBlur.getWidth(), -result2[1], paint);

            paint.setXfermode(null);
            canvas.setBitmap(alpha);
            // The alpha bitmap is cleared and rebuilt from the inner, wide outer and thin outer
            // layers at their offsets, after which the intermediates are recycled.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(innerBlur, result2[0], result2[1], paint);
            canvas.drawBitmap(outerBlur, result[0], result[1], paint);
            canvas.drawBitmap(thinOuterBlur, outerThinResult[0], outerThinResult[1], paint);
            canvas.setBitmap(null);

            thinOuterBlur.recycle();
            outerBlur.recycle();
            innerBlur.recycle();
            outlineBitmap = alpha;
        }
    }
}
