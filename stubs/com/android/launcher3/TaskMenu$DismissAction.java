// Stand-in: the launcher base's "dismiss" action of the task menu (host program, not in this repository),
// under its compiled name.
package com.android.launcher3;

public class TaskMenu$DismissAction extends TaskViewAction {
    public TaskMenu$DismissAction(RecentsView recentsView) {
        super(recentsView);
    }
}
