// Stand-in: a renamed piece of androidx.core (view.ViewCompat.AccessibilityViewProperty, package-private there; used for the heading flag), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.view.View;

import java.util.Objects;

public class AccessibilityTagProperty<T> {
    public final int tagKey;
    public final Class<T> type;
    public final int frameworkMinSdk;

    public AccessibilityTagProperty(int tagKey, Class<T> type, int frameworkMinSdk) {
        this.tagKey = tagKey;
        this.type = type;
        this.frameworkMinSdk = frameworkMinSdk;
    }

    /**
     * Always sets the heading flag; in androidx each property overrides this with its own setter.
     */
    public void setOnFramework(View view, T value) {
        view.setAccessibilityHeading((Boolean) value);
    }

    public T readFromTag(View view) {
        Object value = view.getTag(tagKey);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public boolean needsUpdate(T oldValue, T newValue) {
        return !Objects.equals(oldValue, newValue);
    }
}
