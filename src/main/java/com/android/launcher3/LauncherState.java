package com.android.launcher3;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Interpolator;

import com.android.quickstep.OverviewCallbacks;

/**
 * Defines various states and animations for {@link Launcher}
 */
public class LauncherState {

    public static final TransitionInterpolator DEFAULT_TRANSITION = new TransitionInterpolator(Interpolators.DEFAULT) {
        @Override
        public float getProgress(int index) {
            // Every page gets full progress in the default transition.
            return 1;
        }
    };

    /**
     * Each constructor stores itself at VALUES[id], so ids must be distinct and below 6. A larger
     * id throws ArrayIndexOutOfBoundsException.
     */
    public static final LauncherState[] VALUES = new LauncherState[6];

    /**
     * 780 is 0x30C, which sets flag bits 0x4, 0x8, 0x100 and 0x200.
     */
    public static final LauncherState NORMAL = new LauncherState(0, 1, 0, 780);
    public static final LauncherState OVERVIEW = new OverviewState(1);

    /**
     * Either branch registers at index 2, so VALUES stays filled whatever ActivityInfoUtils.isAtLeastP
     * is.
     */
    public static final LauncherState HORIZONTAL_STATE = ActivityInfoUtils.isAtLeastP ? new BaseState(2) :
        new IntBase(2);

    public static final LauncherState HINT_STATE = ActivityInfoUtils.isAtLeastP ? new QuickScrubState(3) :
        new IntKeyedBase(3);

    public static final LauncherState ALL_APPS_STATE = ActivityInfoUtils.isAtLeastP ? new AllAppsState(4) :
        new IntAllAppsState(4);

    public static final LauncherState BACKGROUND_APP = new BackgroundAppState(5);

    /** ALL_APPS_STATE under the name some callers use. */
    public static final LauncherState ALL_APPS = ALL_APPS_STATE;

    public static final Rect TEMP_RECT = new Rect();

    public final int type;
    public final int value;
    // The following fields mirror single bits (hex masks) of the flags passed to the constructor.
    public final boolean hasFlag0x20;
    public final boolean hasFlag0x1;
    public final int flag0x2Value;
    public final boolean hasFlag0x4;
    public final boolean hasFlag0x8;
    public final boolean hasFlag0x10;
    public final boolean hasFlag0x40;
    public final boolean hasFlag0x80;
    public final boolean hasFlag0x100;
    public final boolean hasFlag0x200;
    public final int index;
    /** Whether the system back button hides in this state: on the home screen, with nothing to go back to. */
    public final boolean hidesBackButton;

    public LauncherState(int id, int type, int value, int flags) {
        this.type = type;
        this.value = value;
        this.hasFlag0x20 = (flags & 0x20) != 0;
        this.hasFlag0x1 = (flags & 1) != 0;
        // Unlike the other flags, bit 0x2 is kept as the int 4 or 0 rather than as a boolean.
        this.flag0x2Value = (flags & 2) != 0 ? 4 : 0;
        this.hasFlag0x4 = (flags & 4) != 0;
        this.hasFlag0x8 = (flags & 8) != 0;
        this.hasFlag0x10 = (flags & 0x10) != 0;
        this.hasFlag0x40 = (flags & 0x40) != 0;
        this.hasFlag0x80 = (flags & 0x80) != 0;
        this.hasFlag0x100 = (flags & 0x100) != 0;
        this.hasFlag0x200 = (flags & 0x200) != 0;
        this.index = id;
        this.hidesBackButton = id == 0;
        // A later state built with the same id replaces the earlier entry.
        VALUES[index] = this;
    }

    public int getVisibleElements(Launcher launcher) {
        if (launcher.getDeviceProfile().isLandscape()) {
            return 33;
        }
        return 35;
    }

    public float[] getExtraValues(Launcher launcher) {
        return new float[]{1, 0, 0};
    }

    /** The dock scrim's alpha in this state; none in the base states. */
    public float getAlpha(Launcher launcher) {
        return 0;
    }

    /** Where the drawer's sheet stands in this state: 0 open (all apps), 1 closed. */
    public float getProgressScale(Launcher launcher) {
        return this == ALL_APPS_STATE ? 0f : 1f;
    }

    public float getDepth(Launcher launcher) {
        return 0;
    }

    public void onStateDisabled(Launcher launcher) {
    }

    public float getHotseatScaleFactor(Launcher launcher) {
        return 1f;
    }

    public void sendAccessibilityEvent(Launcher launcher) {
        launcher.getWindow().getDecorView()
                .sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    public String getDescription(Launcher launcher) {
        return launcher.dragLayer.getTitle();
    }

    public void resetOverview(Launcher launcher) {
        // The overview panel is cast to RecentsView only for NORMAL and OVERVIEW, and only when
        // ActivityInfoUtils.isAtLeastP holds.
        if ((this == NORMAL || this == OVERVIEW) && ActivityInfoUtils.isAtLeastP) {
            RecentsView recentsView = (RecentsView) launcher.getOverviewPanel();
            recentsView.runningTaskId = -1;
            recentsView.runningTaskTileHidden = false;
            recentsView.resetCurrentTask();
            recentsView.setScrollOffset(0);
            OverviewCallbacks.get(recentsView.getContext()).onResetOverview();
        }
        // NORMAL also moves the workspace back to page 0, whatever the API level.
        if (this == NORMAL)
            launcher.workspace.setCurrentPage(0);
    }

    public abstract static class TransitionInterpolator {

        public final Interpolator interpolator;

        public TransitionInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
        }

        /**
         * Returns the progress (from 0 to 1) for the given page index.
         */
        public abstract float getProgress(int pageIndex);
    }

    public TransitionInterpolator getTransition(Launcher launcher) {
        if (this == NORMAL &&
                launcher.getDeviceProfile().isVerticalBarLayout()) {
            // The page index is read once here. The interpolator keeps this value even if the
            // current page changes later.
            final int currentPage = launcher.dragLayer.getCurrentPageIndex();
            return new TransitionInterpolator(Interpolators.DEFAULT) {

                @Override
                public float getProgress(int pageIndex) {
                    // Only the page that was current at creation gets progress 1. All others get
                    // 0.
                    return pageIndex == currentPage ? 1 : 0;
                }
            };
        }
        return DEFAULT_TRANSITION;
    }

    public float[] getScaleAlphaKeyframes(Launcher launcher) {
        return new float[]{1.1f, 0};
    }

    public LauncherState getNextState(LauncherState fromState) {
        return NORMAL;
    }
}
