// Stand-in: the launcher base's two-shadow label (host program, not in this repository): only its
// shadow settings, which the app's smartspace text reads (the base's defaults, in dp).
package com.android.launcher3.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class DoubleShadowBubbleTextView {
    public static class ShadowInfo {
        public final float ambientShadowBlur;
        public final int ambientShadowColor = 0x33000000;
        public final float keyShadowBlur;
        public final float keyShadowOffset;
        public final int keyShadowColor = 0x66000000;

        /**
         * Ignores attrs and defStyleAttr and uses fixed density-scaled sizes, where the launcher
         * base reads these shadow values from the view's styled attributes.
         */
        public ShadowInfo(Context context, AttributeSet attrs, int defStyleAttr) {
            float density = context.getResources().getDisplayMetrics().density;
            ambientShadowBlur = 2.5f * density;
            keyShadowBlur = density;
            keyShadowOffset = 0.5f * density;
        }

        /** A transparent text needs no shadow: it is cleared and the single pass draws. */
        public boolean skipDoubleShadow(TextView textView) {
            if (Color.alpha(textView.getCurrentTextColor()) == 0) {
                textView.getPaint().clearShadowLayer();
                return true;
            }
            return false;
        }
    }
}
