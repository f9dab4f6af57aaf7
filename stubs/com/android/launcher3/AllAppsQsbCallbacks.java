// Stand-in: the launcher base's drawer search bar contract (host program, not in this repository):
// what the drawer asks of the search bar it holds.
package com.android.launcher3;

import android.graphics.Rect;
import android.view.KeyEvent;

import com.android.launcher3.allapps.AllAppsContainerView;

public interface AllAppsQsbCallbacks {
    /** The drawer holds the bar: its list and apps are now known. */
    void attachToContainer(AllAppsContainerView container);

    /** The drawer's apps changed: a running search runs again. */
    void notifyFallbackChanged();

    /** The drawer closed: the search is dropped. */
    void resetScroll();

    void onKeyEvent(KeyEvent keyEvent);

    void launchSearch();

    void updateAppearance();

    void setInsets(Rect insets);

    int getHotseatPadding();
}
