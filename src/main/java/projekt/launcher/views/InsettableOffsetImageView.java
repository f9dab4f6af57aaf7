/*
 * OffsetImageView that accepts insets through Insettable but leaves them unused, so its bounds and
 * image placement do not change when insets arrive.
 */
package projekt.launcher.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.android.launcher3.Insettable;

public class InsettableOffsetImageView extends OffsetImageView implements Insettable {
    public InsettableOffsetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void applyInsets(Rect rect) {

    }
}
