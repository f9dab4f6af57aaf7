/*
 * Holds the search bar view that ContentChangeWatcher's changes are meant for; it defines no
 * methods of its own.
 */
package com.android.launcher3;

/**
 * The search bar's listener for the assistant setting: ContentChangeWatcher hands each change to
 * the target view.
 */
public final class ContentChangeHandler implements ContentChangeWatcher.ChangeListener {
    public final BaseQsbView target;

    public ContentChangeHandler(BaseQsbView target) {
        this.target = target;
    }
}
