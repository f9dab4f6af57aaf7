/*
 * Abstract node in a tree of content entries. Subclasses supply the title, URI, id, enabled and
 * hidden flags and children, and build entries from two override strings.
 */
package com.android.launcher3;

import android.net.Uri;

public abstract class ContentEntry {
    public ContentEntry(ContentEntry parent) {}

    public abstract String getTitle();

    public abstract Uri getContentUri();

    public abstract long getId();

    public abstract boolean isEnabled();

    public abstract boolean isHidden();

    public abstract ContentEntry withOverride(String str, String str2);

    public abstract ContentEntry[] getChildren();
}
