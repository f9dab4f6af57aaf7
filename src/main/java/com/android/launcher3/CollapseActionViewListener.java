/*
 * On click, collapses the action view of the toolbar's current item, which it reaches through the
 * toolbar's presenter field.
 */
package com.android.launcher3;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class CollapseActionViewListener implements View.OnClickListener {
    public final Toolbar toolbar;

    public CollapseActionViewListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View v) {
        Toolbar.xK9eIlXaOQiqdmSSEKI9Mrt presenter = toolbar.dUthu0f46xMw;
        // A null presenter or a null item makes the click do nothing.
        PopupMenuItem item = presenter == null
                ? null : presenter.axbEuYFMj3oSWC28;
        if (item != null) {
            item.collapseActionView();
        }
    }
}
