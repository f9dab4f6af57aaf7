// Stand-in: the Pixel launcher base's drawer row of predicted apps (host program, not in this
// repository). Only the members the app calls.
package com.google.android.apps.nexuslauncher.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PredictionRowView extends LinearLayout {
    public boolean visible = true;

    public PredictionRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateVisibility() {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
