/*
 * Pairs an icon bitmap with a color extracted from it at creation; applyTo copies both values onto
 * an ItemInfoWithIcon.
 */
package com.android.launcher3;

import android.graphics.Bitmap;

public class BitmapWithColor
{
    public Bitmap iconBitmap;
    public int iconColor;

    public static BitmapWithColor fromBitmap(Bitmap icon)
    {
        BitmapWithColor newThiz = new BitmapWithColor();
        newThiz.iconBitmap = icon;
        newThiz.iconColor = AdUtilsKt.extractColor(icon, 20);
        return newThiz;
    }

    public void applyTo(ItemInfoWithIcon info)
    {
        info.iconBitmap = iconBitmap;
        info.iconColor = iconColor;
    }
}
