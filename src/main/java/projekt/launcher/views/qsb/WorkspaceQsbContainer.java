/*
 * Frame layout for the workspace search bar that ignores setPadding calls, so padding requested
 * that way never changes its layout.
 */
package projekt.launcher.views.qsb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WorkspaceQsbContainer extends FrameLayout {

    public WorkspaceQsbContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Padding is ignored.
    }

}
