// Stand-in: the launcher base's drag source (host program, not in this repository): a view items are
// dragged out of.
package com.android.launcher3;

import android.view.View;

public interface DragSource {
    void onDragEnded(View dragView, DropTarget.QuickstepTransitionState state, boolean success);

    void fillLogInfo(View view, ItemInfo info, LogInfo targetTypeInfo, LogInfo targetInfo);
}
