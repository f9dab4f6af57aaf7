// Stand-in: the launcher base's task menu action (host program, not in this repository); this$0 is the
// recents view the menu's task is in.
package com.android.launcher3;

public abstract class TaskViewAction {
    public final RecentsView this$0;

    public TaskViewAction(RecentsView recentsView) {
        this$0 = recentsView;
    }
}
