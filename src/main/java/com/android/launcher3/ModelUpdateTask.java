/*
 * Base for tasks that act on the launcher model. init must supply the app state, controller,
 * loader, callbacks and executor before run is called, because run reads the controller and passes
 * the other fields to execute. run skips execute entirely until the controller reports that the
 * model is loaded. Subclasses implement execute and use postTask, as updateShortcuts and
 * removeItems do, to send ModelActions to the executor together with the controller's model
 * writer.
 */
package com.android.launcher3;

import android.os.UserHandle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executor;

public abstract class ModelUpdateTask implements ExecutorProvider.ModelTask {

    public LauncherAppState model;
    public ExecutorProvider controller;
    public BgDataLoader loader;
    public LauncherCallbacks2 callbacks;
    public Executor executor;

    public abstract void execute(LauncherAppState model, BgDataLoader loader, LauncherCallbacks2 callbacks);

    /** Creates a new session on the controller's shared model. */
    public ModelSession createSession() {
        ExecutorProvider ctrl = this.controller;
        return new ModelSession(
                ctrl.app.context, ctrl, ExecutorProvider.sharedModel, false, false);
    }

    public void updateShortcuts(final ArrayList<ShortcutInfo> shortcuts, final UserHandle user) {
        // An empty list posts nothing, so the writer gets no change notification for it.
        if (shortcuts.isEmpty()) {
            return;
        }
        postTask(new ExecutorProvider.ModelAction() {
            @Override
            public void execute(ExecutorProvider.ModelWriter w) {
                w.onShortcutsChanged(shortcuts, user);
            }
        });
    }

    public final void postTask(ExecutorProvider.ModelAction task) {
        // The writer is fetched at posting time, not later when the executor runs the action.
        ExecutorProvider.ModelWriter modelWriter = controller.getModelWriter();
        executor.execute(new PostTaskRunnable(this, modelWriter, task));
    }

    @Override
    public final void run() {
        if (!this.controller.isLoaded()) {
            return;
        }
        execute(this.model, this.loader, this.callbacks);
    }

    @Override
    public void init(LauncherAppState appState, ExecutorProvider controller,
                     BgDataLoader loader, LauncherCallbacks2 callbacks, Executor mainThreadExecutor) {
        this.model = appState;
        this.controller = controller;
        this.loader = loader;
        this.callbacks = callbacks;
        this.executor = mainThreadExecutor;
    }

    /**
     * Collects the items matched by the filter, hands them to a new session and posts the
     * removal to the model writer.
     */
    public void removeItems(final ItemFilter filter) {
        ModelSession session = createSession();
        // The session receives the filtered item set through ItemSetRunnable. The posted writer
        // action receives the filter itself, not that set.
        HashSet<ItemInfo> itemCopy = filter.filterItems(session.dataModel.items);
        session.enqueue(new ItemSetRunnable(session, itemCopy));
        postTask(new ExecutorProvider.ModelAction() {
            @Override
            public void execute(ExecutorProvider.ModelWriter modelWriter) {
                modelWriter.onItemsRemoved(filter);
            }
        });
    }
}
