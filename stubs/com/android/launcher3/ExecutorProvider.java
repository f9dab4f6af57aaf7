// Stand-in: the launcher base's model task queue (host program, not in this repository): tasks run on
// the model's worker looper, then the drawer is bound again on the main thread.
package com.android.launcher3;

import android.os.Handler;
import android.os.Looper;

public class ExecutorProvider {
    public final LauncherModel model;
    /** The app state the model belongs to (owner: the same, as the icon loaders name it). */
    public final LauncherAppState app;
    public final LauncherAppState owner;
    /** The home screen's items in memory, shared by the model tasks. */
    public static final BgDataLoader sharedModel = new BgDataLoader();
    private final ModelWriter mModelWriter = new ModelWriter();

    /** A task run on the model's thread once the model is loaded. */
    public interface ModelTask extends Runnable {
        void init(LauncherAppState app, ExecutorProvider controller, BgDataLoader dataModel,
                LauncherCallbacks2 callbacks, java.util.concurrent.Executor mainExecutor);
    }

    /** A change handed to the model writer; implementers answer under one of these names. */
    public interface ModelAction {
        default void execute(ModelWriter writer) {
            accept(writer);
        }

        default void accept(ModelWriter writer) {
        }
    }

    /** Work for the home screen's callbacks. */
    public interface CallbackTask {
        void accept(Callbacks callbacks);
    }

    public interface Callbacks {
        void bindItemsUpdated(java.util.ArrayList<ItemInfo> updated);
    }

    /** Applies model changes to the shared model and tells the home screen. */
    public class ModelWriter {
        public java.util.HashMap<ComponentKey2, Integer> deepShortcutMap = new java.util.HashMap<>();

        public void onShortcutsChanged(java.util.ArrayList<ShortcutInfo> shortcuts, android.os.UserHandle user) {
            refreshLauncher();
        }

        public void onItemsRemoved(ItemFilter filter) {
            sharedModel.removeItems(filter.filterItems(new java.util.ArrayList<>(sharedModel.items)));
            refreshLauncher();
        }

        public void applyChanges(MultiValueMap<?, ?> changes) {
            refreshLauncher();
        }

        private void refreshLauncher() {
            new Handler(Looper.getMainLooper()).post(() -> {
                Launcher launcher = model.app.launcher;
                if (launcher != null) {
                    launcher.workspace.refresh();
                }
            });
        }
    }

    public ModelWriter getModelWriter() {
        return mModelWriter;
    }

    /** Whether the model has bound the home screen. */
    public boolean isLoaded() {
        return model.app.launcher != null && !model.app.launcher.isBusy();
    }

    /** The pages with these screen ids went: the home screen lays its pages out again. */
    public static void notifyChanged(Handler handler, android.util.SparseArray<Long> removedScreens) {
        handler.post(() -> {
            LauncherAppState app = LauncherAppState.getInstanceNoCreate();
            if (app != null && app.launcher != null) {
                app.launcher.workspace.refreshPages();
            }
        });
    }

    /** The base tells whoever waits for the model that its queued work of this kind is done; nothing waits here. */
    public static void signalIdle(int what) {
    }

    public ExecutorProvider(LauncherModel model) {
        this.model = model;
        this.app = model.app;
        this.owner = model.app;
    }

    public void enqueue(PackageUpdateEvent task) {
        new Handler(LauncherModel.getWorkerLooper()).post(() -> {
            task.execute(model);
            new Handler(Looper.getMainLooper()).post(() -> {
                Launcher launcher = model.app.launcher;
                if (launcher != null && launcher.appsView != null) {
                    launcher.appsView.refresh();
                }
            });
        });
    }
}
