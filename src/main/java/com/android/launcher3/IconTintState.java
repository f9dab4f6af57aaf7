/*
 * Plain mutable holder for icon tint settings: whether tinting is on or locked, its color list and
 * blend mode.
 */
package com.android.launcher3;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class IconTintState
{
    public boolean tintEnabled;
    public boolean tintLocked;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
}
