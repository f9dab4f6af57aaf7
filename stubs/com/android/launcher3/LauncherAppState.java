// Stand-in for the launcher base's process-wide state (host program, not in this repository): the
// model, the grid profile and the app's icon-pack handler. Only the members the app calls.
package com.android.launcher3;

import android.content.Context;

public class LauncherAppState {
    private static LauncherAppState INSTANCE;

    public final Context context;
    public final LauncherModel model;
    public final ModelLoader modelLoader;
    public final ExecutorProvider executorProvider;
    public final IconsHandler iconsHandler;
    public final IconCache iconCache;
    public final LauncherProvider launcherProvider;
    public final WidgetCache widgetCache;
    public Launcher launcher;
    /** The home screen's page state: -1 binds every page again. */
    public final UiState uiState = new UiState();
    public final AnimationSettings settings;

    /** Whether the system plays animations (its animator duration scale is not 0). */
    public static class AnimationSettings {
        public final boolean animationsEnabled;

        AnimationSettings(Context context) {
            animationsEnabled = android.provider.Settings.Global.getFloat(context.getContentResolver(),
                    android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
        }
    }

    public static class UiState {
        public int currentPage = -1;
    }

    private LauncherAppState(Context context) {
        this.context = context;
        settings = new AnimationSettings(context);
        model = new LauncherModel(this);
        modelLoader = new ModelLoader(model);
        executorProvider = new ExecutorProvider(model);
        iconsHandler = new IconsHandler(context);
        iconCache = new IconCache(context);
        model.iconCache = iconCache;
        executor = new LooperExecutor(context);
        launcherProvider = new LauncherProvider(context);
        widgetCache = new WidgetCache(context);
    }

    public static synchronized LauncherAppState getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new LauncherAppState(context.getApplicationContext());
        }
        return INSTANCE;
    }

    /** The state if it was created, else null. */
    public static LauncherAppState getInstance() {
        return INSTANCE;
    }

    public static LauncherAppState getInstanceNoCreate() {
        return INSTANCE;
    }

    public final WidgetPreviewLoader previewLoader = new WidgetPreviewLoader();
    /** Loads items' icons for the model. */
    public LooperExecutor executor;

    public static LauncherModel getModel(Context context) {
        return getInstance(context).model;
    }

    public static InvariantDeviceProfile getInvariantDeviceProfile(Context context) {
        return getInstance(context).getInvariantDeviceProfile();
    }

    public Context getContext() {
        return context;
    }

    public Launcher getLauncher() {
        return launcher;
    }

    public LauncherModel getModel() {
        return model;
    }

    /** The launcher's device profile, or one made for the context. */
    public DeviceProfile getDeviceProfile() {
        return launcher != null ? launcher.getDeviceProfile() : getInvariantDeviceProfile().getDeviceProfile(context);
    }

    public InvariantDeviceProfile getInvariantDeviceProfile() {
        return InvariantDeviceProfile.INSTANCE.get(context);
    }
}
