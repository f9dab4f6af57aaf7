/*
 * Draws the text with a two-layer shadow taken from ShadowInfo, which is read from the view's
 * attributes. Unless ShadowInfo skips it, onDraw paints the text twice: first with an ambient
 * shadow, then with an offset key shadow.
 */
package projekt.launcher.views.smartspace;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.android.launcher3.views.DoubleShadowBubbleTextView;

public class DoubleShadowTextView extends TextView {

    /**
     * Read once from the view's attributes and default style, and final, so the shadow styling is
     * fixed at construction.
     */
    public final DoubleShadowBubbleTextView.ShadowInfo shadowInfo;

    public DoubleShadowTextView(Context c, AttributeSet a) {
        this(c,a,0);
    }

    public DoubleShadowTextView(Context c, AttributeSet a, int di) {
        super(c,a,di);
        shadowInfo = new DoubleShadowBubbleTextView.ShadowInfo(c,a,di);
        // The skipped path draws with this one layer; its radius spans both shadows, e.g. key blur
        // 2 plus offset 1 against ambient 2.5 gives 3.
        setShadowLayer(Math.max(shadowInfo.keyShadowBlur + shadowInfo.keyShadowOffset,shadowInfo.ambientShadowBlur),0.0f,0.0f,shadowInfo.keyShadowColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(shadowInfo.skipDoubleShadow(this)) {
            super.onDraw(canvas);
        } else {
            // Draw twice: ambient shadow first, then the offset key shadow
            getPaint().setShadowLayer(shadowInfo.ambientShadowBlur,0.0f,0.0f,shadowInfo.ambientShadowColor);
            super.onDraw(canvas);
            // The second pass lands on top of the first, and the paint keeps these key-shadow
            // settings afterwards.
            getPaint().setShadowLayer(shadowInfo.keyShadowBlur,0.0f,shadowInfo.keyShadowOffset,shadowInfo.keyShadowColor);
            super.onDraw(canvas);
        }
    }

}
