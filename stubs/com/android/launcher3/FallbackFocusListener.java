// Stand-in: the launcher base's focus watch on its local search box (host program, not in this
// repository): an empty box that loses focus is hidden again.
package com.android.launcher3;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import projekt.launcher.views.qsb.AllAppsQsbLayout;

public class FallbackFocusListener implements View.OnFocusChangeListener {
    public final AllAppsQsbLayout layout;

    public FallbackFocusListener(AllAppsQsbLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && TextUtils.isEmpty(((TextView) v).getText())) {
            v.setVisibility(View.GONE);
        }
    }
}
