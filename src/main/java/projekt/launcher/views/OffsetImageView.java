/*
 * Image view that scales its drawable to cover the padded view area and slides the overflowing
 * part by a 0 to 1 offset on each axis. Offset changes, layout and new bitmaps all rebuild one
 * shared matrix, which is then posted to the main thread.
 */
package projekt.launcher.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class OffsetImageView extends AppCompatImageView {

    public final Matrix imageMatrix = new Matrix();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public float offsetX;
    public float offsetY;
    public boolean hasLayout;

    public OffsetImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setOffset(float offsetX, float offsetY) {
        // Clamping keeps the shift inside the overflow: 0 lines up the image's left or top edge,
        // and 1 its right or bottom edge.
        offsetX = Math.max(0, Math.min(offsetX, 1));
        offsetY = Math.max(0, Math.min(offsetY, 1));

        if (offsetX != this.offsetX || offsetY != this.offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            updateImageMatrix();
        }
    }

    /**
     * Shows the blurred image at the blur progress, shifted by the wallpaper offset.
     */
    public void setBlur(float progress, float offset) {
        setAlpha(progress);
        // Only the horizontal offset comes from the argument; the vertical offset keeps its
        // current value.
        setOffset(offset, offsetY);
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        hasLayout = true;
        updateImageMatrix();
        return changed;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateImageMatrix();
    }

    public final void updateImageMatrix() {
        Drawable drawable = getDrawable();
        // Without a drawable or a first setFrame the sizes are not known yet, so the matrix is
        // left unchanged.
        if (drawable == null || !hasLayout) {
            return;
        }

        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        float scale;
        float overflowX = 0;
        float overflowY = 0;

        // first try fitting the height
        if (imageWidth * viewHeight > viewWidth * imageHeight) {
            // The image is relatively wider, so its height fits and its width overflows. For a
            // 2000x1000 image in a 1000x1000 view, scale is 1 and overflowX is -1000, so offsetX
            // 0.5 shifts the image left by 500.
            scale = (float) viewHeight / imageHeight;
            overflowX = viewWidth - imageWidth * scale;
        } else { // otherwise fit the width
            scale = (float) viewWidth / imageWidth;
            overflowY = viewHeight - imageHeight * scale;
        }

        imageMatrix.reset();
        imageMatrix.setScale(scale, scale);

        float translateX = overflowX * offsetX;
        float translateY = overflowY * offsetY;
        imageMatrix.postTranslate(translateX, translateY);

        // The posted task reads the shared matrix only when it runs, so it applies whatever values
        // that matrix holds at that moment.
        handler.post(() -> super.setImageMatrix(imageMatrix));
    }
}
