/*
 * Abstract view group that draws a divider using one stroke Paint sized from the md_divider_height
 * dimension. The constructor enables drawing and sets the paint's stroke style, width and
 * anti-aliasing. updateDividerPaint later colours that paint from the dialog's theme. The dialog
 * field must be assigned before updateDividerPaint or getDialog is called, or both throw an
 * uninitialized-property exception.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;

import projekt.launcher.R;

public abstract class MaterialDividerView extends ViewGroup {
    public final Paint dividerPaint;
    public final int dividerHeight;
    public MaterialDialog dialog;
    public boolean hasDivider;

    public MaterialDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dividerPaint = new Paint();
        // Pixel size rounds to a whole pixel, while the stroke width below keeps the fractional
        // dimension.
        dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.md_divider_height);
        // ViewGroup skips drawing by default, and clearing this flag lets subclasses draw the
        // divider.
        setWillNotDraw(false);

        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(context.getResources().getDimension(R.dimen.md_divider_height));
        dividerPaint.setAntiAlias(true);
    }

    public final Paint updateDividerPaint() {
        Paint dividerPaint = this.dividerPaint;
        MaterialDialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        Context context = dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "dialog.context");
        // Resolve the divider color from the dialog's theme
        Integer dividerColorAttr = R.attr.md_divider_color;
        int dividerColor;
        if (dividerColorAttr != null) {
            TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{dividerColorAttr.intValue()});
            try {
                // Falls back to 0, which is transparent, when the theme does not define the
                // attribute.
                dividerColor = array.getColor(0, 0);
            } finally {
                // Recycling in finally returns the TypedArray even if getColor throws.
                array.recycle();
            }
        } else {
            dividerColor = ContextCompat.getColor(context, 0);
        }

        dividerPaint.setColor(dividerColor);
        // Returns the shared Paint itself, so every holder of it sees the new colour.
        return this.dividerPaint;
    }

    public final MaterialDialog getDialog() {
        MaterialDialog dialogInstance = this.dialog;
        if (dialogInstance != null) {
            return dialogInstance;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }
}
