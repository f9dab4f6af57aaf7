// Stand-in: the launcher base's model action that hands the deep shortcut counts to the home screen (host
// program, not in this repository).
package com.android.launcher3;

import java.util.HashMap;

public class CacheRemovalTask implements ExecutorProvider.ModelAction {
    public final ModelUpdateTask task;
    public final HashMap<ComponentKey2, Integer> shortcutMap;

    @SuppressWarnings("unchecked")
    public CacheRemovalTask(ModelUpdateTask task, Object shortcutMap) {
        this.task = task;
        this.shortcutMap = (HashMap<ComponentKey2, Integer>) shortcutMap;
    }

    @Override
    public void execute(ExecutorProvider.ModelWriter writer) {
        writer.deepShortcutMap = shortcutMap;
    }
}
