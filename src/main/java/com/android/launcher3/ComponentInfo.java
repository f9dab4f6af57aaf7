/*
 * Immutable record of a component's id, package and class names, label, title, summary, icon name,
 * extra data and version. Every field is assigned once in the constructor, with no validation or
 * null checks.
 */
package com.android.launcher3;

public class ComponentInfo {

    public final String id;
    public final String packageName;
    public final String className;
    public final String label;
    public final ComponentExtra extra;
    public final String iconName;
    public final String title;
    public final String summary;
    public final int version;

    public ComponentInfo(String id, String packageName, String className, String label, ComponentExtra extra,
                  String iconName, String title, String summary, int version) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.label = label;
        this.extra = extra;
        this.iconName = iconName;
        this.title = title;
        this.summary = summary;
        this.version = version;
    }
}
