// Stand-in for the launcher base's home activity (the host program this app extends; not in this
// repository). It builds the home screen from R.layout.launcher, binds the model and calls the app's
// hooks (LauncherExtensions) where the base does. Only the members the app calls.
package com.android.launcher3;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.views.OptionsPopupView;
import com.android.quickstep.TouchInteractionService;

import projekt.launcher.R;

public abstract class Launcher extends BaseLauncherActivity implements LifecycleOwner, BadgeInfoProvider {
    public boolean mPaused = true;
    private boolean mHasBeenResumed;
    private boolean mStarted;
    public LauncherRootView rootView;
    public DragLayer dragLayer;
    public Workspace workspace;
    public Hotseat hotseat;
    public AllAppsContainerView appsView;
    public View deletePageButton;
    public LauncherStateManager stateManager;
    /** Builds the animations the swipe controllers drive (the state manager). */
    public LauncherStateManager touchProvider;
    public LauncherAppState appState;
    public SwipeMetrics swipeMetrics;
    /** The drag controller (dragDispatcher: the same, as its listeners see it). */
    public final DragHost dragHost = new DragHost();
    public final DragDispatcher dragDispatcher = dragHost;
    public final DragStateController dragStateController = new DragStateController();
    /** Work held back while the home screen binds, then run on the main thread. */
    public final PendingExecutor pendingExecutor = new PendingExecutor(MainThreadExecutor::post);
    public final NotificationDispatch notificationDispatch = new NotificationDispatch();
    /** A request waiting for an activity's result (e.g. adding a widget). */
    public Intent pendingResult;
    /** The dock, whose pages take the accessible drag. */
    public Hotseat controllers;
    /** The app's preferences. */
    public SharedPreferences sharedPrefs;
    private SystemUiController systemUiController;
    public com.android.launcher3.LauncherOverlay defaultOverlay;
    public float blurProgress;
    /** The wallpaper's scroll offsets (0..1) as the home screen last set them. */
    public float offsetX, offsetY;
    public float blurOffset;
    /** Animates an app's window back into the home screen (R.string.app_transition_manager_class). */
    public LauncherAppTransitionManagerImpl appTransitionManager;
    public ModelWriter modelWriter;
    /** The active swipe controller; the stand-in has none, so it never takes an event. */
    public final TouchController touchController = ev -> false;
    public final TouchState touchState = new TouchState();
    /** Decides which touches the home-screen gestures leave alone (the drag layer's hit tests). */
    public DragLayer gestureController;
    /** The dock: gestures that start on it are its own. */
    public View gestureHost;
    private ActionMode mActionMode;
    private boolean mForceInvisible;
    private boolean mModelBound;
    private final UserEventDispatcher mUserEventDispatcher = new UserEventDispatcher();
    /** The app's RELOAD broadcast (App.reloadLauncher) rebuilds the home screen. */
    private final BroadcastReceiver mReloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            recreate();
        }
    };

    public interface TouchController {
        boolean onTouchEvent(MotionEvent ev);

        /** Whether the controller takes over the gesture this event starts. */
        default boolean canInterceptTouch(MotionEvent ev) {
            return false;
        }
    }

    public static class TouchState {
        public final PointF lastTouchPoint = new PointF();
    }

    /** Work run on the launcher's main thread. */
    public interface Task extends Runnable {
    }

    /** An overlay left of the first page as the workspace drives it (the feed client's callbacks). */
    public interface LauncherOverlay {
    }

    /** The launcher's side of an overlay's scrolling. */
    public interface LauncherOverlayCallbacks {
    }

    /** The overlay's callbacks into this launcher: its scrolling moves the workspace. */
    public class LauncherOverlayCallbacksImpl implements LauncherOverlayCallbacks {
        public final Launcher launcher = Launcher.this;
    }

    /** The item's notification badge: the count the popup data holds for its app, or null for none. */
    @Override
    public BadgeInfoCollector getBadgeInfoForItem(ItemInfo info) {
        PackageUserKey key = new PackageUserKey(null, null);
        java.util.List<NotificationKeyData> keys = key.matches(info) ? notificationDispatch.notifications.get(key) : null;
        if (keys == null || keys.isEmpty()) {
            return null;
        }
        BadgeInfoCollector badge = new BadgeInfoCollector();
        for (NotificationKeyData data : keys) {
            badge.notificationCount += data.count;
        }
        return badge;
    }

    public static Launcher fromContext(Context context) {
        return getLauncher(context);
    }

    public static Launcher getLauncher(Context context) {
        while (!(context instanceof Launcher) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Launcher) context;
    }

    /** The theme of the home screen; the app picks one from its settings. */
    public int getThemeRes(WallpaperColorInfo wallpaperColorInfo) {
        // Every call gives this one theme here and the wallpaper color info is ignored, unlike the
        // base, which picks a dark or dark-text theme from those colors.
        return R.style.LauncherTheme;
    }

    /** As on a device, a recreate asked of an activity already gone does nothing. */
    @Override
    public void recreate() {
        if (!isDestroyed()) super.recreate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(getThemeRes(WallpaperColorInfo.getInstance(this)));
        super.onCreate(savedInstanceState);
        LauncherAppState app = LauncherAppState.getInstance(this);
        app.launcher = this;
        modelWriter = new ModelWriter(app);
        mDeviceProfile = app.getInvariantDeviceProfile().getDeviceProfile(this);
        stateManager = new LauncherStateManager(this);
        touchProvider = stateManager;
        appState = app;
        sharedPrefs = projekt.launcher.App.getSharedPrefs();
        swipeMetrics = new SwipeMetrics(getResources().getDisplayMetrics().heightPixels);
        rootView = (LauncherRootView) getLayoutInflater().inflate(R.layout.launcher, null);
        setContentView(rootView);
        dragLayer = findViewById(R.id.drag_layer);
        workspace = findViewById(R.id.workspace);
        workspace.bindAndInitFirstWorkspaceScreen();
        hotseat = findViewById(R.id.hotseat);
        controllers = hotseat;
        gestureController = dragLayer;
        gestureHost = hotseat;
        workspace.feedPanel.feedHolder = defaultOverlay;
        appsView = findViewById(R.id.apps_view);
        deletePageButton = findViewById(R.id.delete_page_button);
        appTransitionManager = LauncherAppTransitionManagerImpl.newInstance(this);
        qZ1sD1zdxrgJKjdCiElAYqVD7U.Y5UKa7ChoBqYz(this).registerReceiver(mReloadReceiver,
                new IntentFilter("projekt.launcher.activity.action.RELOAD"));
        workspace.setOnLongClickListener(v -> onWorkspaceLongClick());
        app.getModel().startLoader(this);
        dragLayer.setup(createTouchControllers());
    }

    /** The touch controllers the drag layer asks in turn: the app's home-screen gestures. */
    public com.android.launcher3.TouchController[] createTouchControllers() {
        return new com.android.launcher3.TouchController[]{new TwoFingerSwipeHandler(this, TouchInteractionService.isConnected())};
    }

    /** The model finished binding: the workspace is ready. */
    void onModelBound() {
        mModelBound = true;
        if (this instanceof LauncherExtensions) {
            ((LauncherExtensions) this).onWorkspaceReady();
        }
        onLauncherReady();
    }

    /** Called once the home screen is bound and shown. */
    public void onLauncherReady() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStarted = true;
    }

    /** A long press on the home screen: the lock dialog while the desktop is locked, else the options. */
    boolean onWorkspaceLongClick() {
        if (isLocked()) {
            ((LauncherExtensions) this).showLockDesktopDialog();
        } else {
            OptionsPopupView.show(this, touchState.lastTouchPoint.x, touchState.lastTouchPoint.y);
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchState.lastTouchPoint.set(ev.getX(), ev.getY());
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        mActionMode = mode;
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
        mActionMode = null;
    }

    /** Whether the Sesame app's bridge is connected, which its entries on the home screen need. */
    public boolean supportsSesame() {
        return ninja.sesame.lib.bridge.v1.SesameFrontend.isConnected();
    }

    /** Ends a text-selection mode left open on the home screen; true when one was open. */
    public boolean finishAutoCancelActionMode() {
        if (mActionMode == null) {
            return false;
        }
        // Any open action mode is finished here, unlike the base, which finishes only a mode
        // tagged for auto cancel.
        mActionMode.finish();
        return true;
    }

    public boolean isLocked() {
        return this instanceof LauncherExtensions && ((LauncherExtensions) this).getLockDesktop();
    }

    /** Whether the desktop is held in the mode: edit mode, entered for the icon-pack picker. */
    public boolean lockDesktop(LauncherMode mode) {
        return mode == LauncherMode.ICON_PACK_PICKER && workspace.iconPackMode && isInState(LauncherState.OVERVIEW);
    }

    /** Busy while the model is still loading. */
    public boolean isBusy() {
        return !mModelBound;
    }

    /** True while an app opened from the home screen covers it. */
    public boolean isForceInvisible() {
        return mForceInvisible;
    }

    public UserEventDispatcher getUserEventDispatcher() {
        return mUserEventDispatcher;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mForceInvisible && appTransitionManager != null) {
            // The app closed: its window animates back into the home screen.
            Rect windowBounds = new Rect(0, 0, rootView.getWidth(), rootView.getHeight());
            appTransitionManager.createAnimator(new RemoteAnimationTargetCompat[]{new RemoteAnimationTargetCompat(RemoteAnimationTargetCompat.MODE_CLOSING, windowBounds)}).start();
        }
        mForceInvisible = false;
        mPaused = false;
        mHasBeenResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mStarted = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        qZ1sD1zdxrgJKjdCiElAYqVD7U.Y5UKa7ChoBqYz(this).unregisterReceiver(mReloadReceiver);
        LauncherAppState app = LauncherAppState.getInstanceNoCreate();
        if (app != null && app.launcher == this) {
            app.launcher = null;
        }
    }

    public boolean hasBeenResumed() {
        return mHasBeenResumed;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public DeviceProfile getDeviceProfile() {
        return mDeviceProfile;
    }

    public SystemUiController getSystemUiController() {
        if (systemUiController == null) systemUiController = new SystemUiController(getWindow());
        return systemUiController;
    }

    /** Binds added items: the home screen loads its items again. */
    public void bindItems(java.util.ArrayList<ItemInfo> items, boolean animate) {
        // The items and the animate flag are ignored and the whole workspace is refreshed, unlike
        // the base, which adds each item to its own screen and cell.
        workspace.refresh();
    }

    public DragLayer getDragLayer() {
        return dragLayer;
    }

    /** The overview (recents) panel, shown in the overview states. */
    public View getOverviewPanel() {
        return findViewById(R.id.overview_panel);
    }

    public boolean isInState(LauncherState state) {
        return stateManager.getState() == state;
    }

    /** The grid changed: the profile is rebuilt from the invariant profile. */
    public void dispatchDeviceProfileChanged() {
        // Only the field is replaced here, unlike the base, which also tells its
        // device-profile-change listeners.
        mDeviceProfile = LauncherAppState.getInstance(this).getInvariantDeviceProfile().getDeviceProfile(this);
    }

    /** Lays the workspace, dock and drawer out again after a settings change. */
    public void refreshLauncherLayout() {
        workspace.refreshPages();
        rootView.requestLayout();
    }

    /** Runs callback for the app component, behind the app lock where it is set. */
    public void startWithCallback(ComponentName component, Runnable callback) {
        if (this instanceof LauncherExtensions) {
            ((LauncherExtensions) this).launchWithFingerprintLock(component, callback);
        } else {
            callback.run();
        }
    }

    /** Hides (true) or shows again the drawer and scrim over the home screen, e.g. for a screenshot of it. */
    public void setUiHidden(boolean hidden) {
        float alpha = hidden ? 0f : 1f;
        appsView.setAlpha(alpha);
        findViewById(R.id.scrim_view).setAlpha(alpha);
    }

    public boolean startActivitySafely(View v, Intent intent, ItemInfo item) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            if (v != null && appTransitionManager != null) {
                appTransitionManager.getActivityLaunchOptions(v);
                mForceInvisible = true;
            }
            // The activity starts with no launch options here, unlike the base, which passes the
            // transition manager's ActivityOptions so the launch animates from the icon.
            startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
