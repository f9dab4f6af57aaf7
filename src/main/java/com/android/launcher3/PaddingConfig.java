/*
 * AutoValue type bundling a context, primary and secondary insets and a title behind these
 * getters.
 */
package com.android.launcher3;

import android.content.Context;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PaddingConfig {
    // Getters as defined by AutoValue
    public abstract Context getContext();
    public abstract Dependency getPrimaryInsets();
    public abstract Dependency getSecondaryInsets();
    public abstract String getTitle();
}
