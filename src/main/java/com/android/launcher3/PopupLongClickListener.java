package com.android.launcher3;

import android.os.Handler;
import android.view.View;

import com.android.launcher3.views.OptionsPopupView;

/**
 * On long click, posts a delayed action for the clicked view.
 */
public final class PopupLongClickListener implements View.OnLongClickListener {
    public static final PopupLongClickListener INSTANCE = new PopupLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        int i = OptionsPopupView.popupFlags;
        // Runs the action 200 ms after the long press, on the calling thread's looper; returns
        // true to consume the event.
        new Handler().postDelayed(new ViewLongPressAction(view), 200L);
        return true;
    }
}
