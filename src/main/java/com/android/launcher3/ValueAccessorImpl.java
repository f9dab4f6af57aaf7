/*
 * Reads a font's weight as the int value and its italic flag as the boolean value, casting each
 * object to FontsContractCompat.FontInfo; the constructor ignores its argument.
 */
package com.android.launcher3;

import androidx.core.provider.FontsContractCompat;

public class ValueAccessorImpl implements ValueAccessors.ValueGetter {
    public ValueAccessorImpl(ValueAccessors accessors) {
    }

    @Override
    public int getIntValue(Object object) {
        // The object must be a FontInfo, or this cast throws ClassCastException.
        FontsContractCompat.FontInfo event = (FontsContractCompat.FontInfo) object;
        return event.getWeight();
    }

    @Override
    public boolean getBooleanValue(Object object) {
        FontsContractCompat.FontInfo event = (FontsContractCompat.FontInfo) object;
        return event.isItalic();
    }
}
