/*
 * AutoValue-annotated abstract value type that describes one tap-action setting through twelve
 * accessors, eleven String and one Integer for sort order; the annotation processor generates the
 * concrete subclass with its constructor, equals, hashCode and toString.
 */
package com.android.launcher3;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TapActionSettings {
    public abstract String getActionName();

    public abstract String getCategory();

    public abstract String getDefaultValue();

    public abstract String getDescription();

    public abstract String getIconName();

    public abstract String getKey();

    public abstract String getLabel();

    public abstract Integer getSortOrder();

    public abstract String getPackageName();

    public abstract String getSummary();

    public abstract String getTargetClass();

    public abstract String getTitle();
}
