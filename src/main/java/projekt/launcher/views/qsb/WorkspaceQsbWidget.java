package projekt.launcher.views.qsb;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Workspace variant of {@link HotseatQsbWidget}.
 */
public class WorkspaceQsbWidget extends HotseatQsbWidget {

    public WorkspaceQsbWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The bottom margin is left unchanged.
     */
    @Override
    public void updateBottomMargin() {
        // noop
    }

    /**
     * The width is not adjusted for hotseat padding.
     */
    @Override
    public int adjustWidth(int width) {
        // Uses the full width instead of subtracting the hotseat container's left and right
        // padding.
        return width;
    }

}
