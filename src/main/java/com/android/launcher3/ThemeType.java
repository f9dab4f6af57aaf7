/*
 * Lists four theme choices, with ordinals in declaration order.
 */
package com.android.launcher3;

public enum ThemeType {
    LIGHT,
    DARK,
    BLACK,
    TRANSPARENT;

    ThemeType() {
    }
}
