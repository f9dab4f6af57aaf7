/*
 * Keeps a WindowDelegate inside a ContentFrameLayout listener implementation that adds no methods
 * of its own.
 */
package com.android.launcher3;

import androidx.appcompat.widget.ContentFrameLayout;

public class LayoutListenerHolder implements ContentFrameLayout.WwvfMK3J8NUs96az5 {
    public final WindowDelegate delegate;

    public LayoutListenerHolder(WindowDelegate delegate) {
        this.delegate = delegate;
    }
}
