package projekt.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Spreads the children across the width with equal gaps before, between and after them. This
 * happens only when they fit. Every child is placed at the top padding and is not centred
 * vertically.
 */
public class SpreadCenterLinearLayout extends LinearLayout {

    public SpreadCenterLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int totalItemsWidth = 0;
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            totalItemsWidth += child.getMeasuredWidth();
        }

        // If the items are as wide as the layout or wider, just do the default layout
        if (totalItemsWidth < getMeasuredWidth()) {
            int nextChildLeft;
            boolean isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int count = getChildCount();
            int offset = 0;
            int direction;

            // If we are in RTL mode, start from the right instead of the left and move backward rather than forward
            if (isRtl) {
                // In RTL, i = 0 maps to index count - 1, so the last child is placed leftmost.
                offset = count - 1;
                direction = -1;
            } else {
                direction = 1;
            }

            // Tally up our padding to subtract it from our usable width, to get our even spacing
            int paddingSegments = getPaddingLeft() + getPaddingRight();

            // Split the leftover width into equal gaps before, between and after the children
            int spacing = (getMeasuredWidth() - totalItemsWidth - paddingSegments) / (getChildCount() + 1);

            // Always place from the left edge; RTL is handled by walking the children in reverse
            nextChildLeft = getPaddingLeft();

            for (int i = 0; i < count; i++) {
                View child = getChildAt((i * direction) + offset);

                // Now start laying each one out after you add the spacing amount
                nextChildLeft = nextChildLeft + spacing;

                // Every child sits at the top padding
                int yAxisIntensity = getPaddingTop();

                // Place the view
                child.layout(nextChildLeft, yAxisIntensity,
                        nextChildLeft + child.getMeasuredWidth(),
                        yAxisIntensity + child.getMeasuredHeight());
                nextChildLeft += child.getMeasuredWidth();
            }
        } else {
            // When the children do not fit, the normal LinearLayout placement is used.
            super.onLayout(changed, l, t, r, b);
        }
    }
}
