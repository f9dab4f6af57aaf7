/*
 * Click listener that, on any click, calls the static populatePreviewIcons helper on the fragment
 * given to its constructor.
 */
package com.android.launcher3;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {

    public final AbstractIconPreviewFragment target;

    public ClickForwarder(AbstractIconPreviewFragment fragment, LauncherAppState appState, IconPreviewItem item) {
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        AbstractIconPreviewFragment.populatePreviewIcons(target);
    }
}
