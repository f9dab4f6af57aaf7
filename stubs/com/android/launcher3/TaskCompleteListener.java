// Stand-in: a renamed piece of play-services-tasks (the listener a completed Task is handed to), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import com.google.android.gms.tasks.Task;

public interface TaskCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
