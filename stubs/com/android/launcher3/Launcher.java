// Stand-in for the launcher base's home activity (the host program this app extends; not in this
// repository). It builds the home screen from R.layout.launcher, binds the model and calls the app's
// hooks (LauncherExtensions) where the base does. Only the members the app calls.
package com.android.launcher3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.views.OptionsPopupView;

import projekt.launcher.R;

public abstract class Launcher extends Activity implements LifecycleOwner {
    public boolean mPaused = true;
    private boolean mHasBeenResumed;
    private boolean mStarted;
    public DeviceProfile mDeviceProfile;
    public LauncherRootView rootView;
    public DragLayer dragLayer;
    public Workspace workspace;
    public Hotseat hotseat;
    public AllAppsContainerView appsView;
    public View deletePageButton;
    public LauncherStateManager stateManager;
    public SystemUiController systemUiController;
    public LauncherOverlay defaultOverlay;
    public float blurProgress;
    public float blurOffset;
    /** Animates an app's window back into the home screen (R.string.app_transition_manager_class). */
    public LauncherAppTransitionManagerImpl appTransitionManager;
    /** The active swipe controller; the stand-in has none, so it never takes an event. */
    public final TouchController touchController = ev -> false;
    public final TouchState touchState = new TouchState();
    private boolean mForceInvisible;
    private boolean mModelBound;
    private final UserEventDispatcher mUserEventDispatcher = new UserEventDispatcher();

    public interface TouchController {
        boolean onTouchEvent(MotionEvent ev);
    }

    public static class TouchState {
        public final PointF lastTouchPoint = new PointF();
    }

    public static Launcher getLauncher(Context context) {
        while (!(context instanceof Launcher) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Launcher) context;
    }

    /** The theme of the home screen; the app picks one from its settings. */
    public int getThemeRes(WallpaperColorInfo wallpaperColorInfo) {
        return R.style.LauncherTheme;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(getThemeRes(WallpaperColorInfo.getInstance(this)));
        super.onCreate(savedInstanceState);
        LauncherAppState app = LauncherAppState.getInstance(this);
        app.launcher = this;
        mDeviceProfile = app.getInvariantDeviceProfile().getDeviceProfile(this);
        stateManager = new LauncherStateManager(this);
        systemUiController = new SystemUiController(getWindow());
        rootView = (LauncherRootView) getLayoutInflater().inflate(R.layout.launcher, null);
        setContentView(rootView);
        dragLayer = findViewById(R.id.drag_layer);
        workspace = findViewById(R.id.workspace);
        hotseat = findViewById(R.id.hotseat);
        appsView = findViewById(R.id.apps_view);
        deletePageButton = findViewById(R.id.delete_page_button);
        appTransitionManager = LauncherAppTransitionManagerImpl.newInstance(this);
        workspace.setOnLongClickListener(v -> onWorkspaceLongClick());
        app.getModel().startLoader(this);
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

    public boolean isLocked() {
        return this instanceof LauncherExtensions && ((LauncherExtensions) this).getLockDesktop();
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
            appTransitionManager.createAnimator(new Animator2[]{new Animator2(Animator2.MODE_CLOSING, windowBounds)}).start();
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

    public boolean isInState(LauncherState state) {
        return stateManager.getState() == state;
    }

    /** The grid changed: the profile is rebuilt from the invariant profile. */
    public void dispatchDeviceProfileChanged() {
        mDeviceProfile = LauncherAppState.getInstance(this).getInvariantDeviceProfile().getDeviceProfile(this);
    }

    /** Lays the workspace, dock and drawer out again after a settings change. */
    public void refreshLauncherLayout() {
        workspace.refreshPages();
        rootView.requestLayout();
    }

    public boolean startActivitySafely(View v, Intent intent, ItemInfo item) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            if (v != null && appTransitionManager != null) {
                appTransitionManager.getActivityLaunchOptions(v);
                mForceInvisible = true;
            }
            startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
