// Stand-in: the Pixel launcher base's drawer header holding the predicted apps row (host program, not
// in this repository). Only the members the app calls.
package com.google.android.apps.nexuslauncher.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PredictionsFloatingHeader extends LinearLayout {
    public boolean predictionsVisible = true;
    public PredictionRowView view;

    public PredictionsFloatingHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The header takes the height of what it shows. */
    public void updateHeader() {
        requestLayout();
    }
}
