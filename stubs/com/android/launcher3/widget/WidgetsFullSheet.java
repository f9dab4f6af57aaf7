// Stand-in: the launcher base's full-screen widget tray (host program, not in this repository): the list
// of widgets, filled once its open animation ends.
package com.android.launcher3.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class WidgetsFullSheet extends FrameLayout {
    public final RecyclerView recyclerView;
    public final Adapter adapter = new Adapter();
    public final ObjectAnimator openCloseAnimator = new ObjectAnimator();

    public WidgetsFullSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView);
        openCloseAnimator.setTarget(this);
    }

    /** Holds back list updates while the sheet animates. */
    public static class Adapter {
        public boolean applyDeferred;

        public void setApplyDeferred(boolean deferred, RecyclerView list) {
            applyDeferred = deferred;
            if (!deferred && list.getAdapter() != null) {
                list.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
