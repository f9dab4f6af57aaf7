/*
 * Shared long-click handler that opens the options popup for the pressed view after a 200 ms
 * delay.
 */
package com.android.launcher3;

import android.os.Handler;
import android.view.View;

import com.android.launcher3.views.OptionsPopupView;

public final class LongClickPopupListener implements View.OnLongClickListener {
    public static final LongClickPopupListener instance = new LongClickPopupListener();

    @Override
    public final boolean onLongClick(View view) {
        int ignored = OptionsPopupView.sStateFlag;
        new Handler().postDelayed(new OptionsPopupRunnable(view), 200L);
        // Returning true consumes the long press.
        return true;
    }
}
