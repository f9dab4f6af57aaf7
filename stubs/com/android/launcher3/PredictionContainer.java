// Stand-in: the launcher base's launch logger for predicted apps (host program, not in this
// repository): an item added to it is logged as launched from that prediction rank.
package com.android.launcher3;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class PredictionContainer extends FrameLayout {
    public final int predictionRank;

    public PredictionContainer(Context context, int predictionRank) {
        super(context);
        this.predictionRank = predictionRank;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        Log.d("PredictionContainer", "launched " + ((ItemInfo) child.getTag()).getTargetComponent() + " at rank " + predictionRank);
    }
}
