package projekt.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.launcher3.CellLayout;
import com.android.launcher3.ContainerView;
import com.android.launcher3.HotseatLongClickListener;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherState;
import com.android.launcher3.PagedView;

public class HotseatPagedView extends PagedView<ContainerView> {
    public final Launcher appState;

    public HotseatPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        appState = Launcher.getLauncher(context);
        setOnLongClickListener(new HotseatLongClickListener(this));
    }

    /**
     * With no hotseat layout set, a new unattached ContainerView is returned on every call, so
     * changes made to it are not kept.
     */
    public ContainerView getHotseatLayout() {
        return hotseatLayout == null
            ? new ContainerView(getContext())
            : (ContainerView) hotseatLayout;
    }

    @Override
    public View getPageAt(int i) {
        // Every child must be a CellLayout, otherwise the cast throws.
        return (CellLayout) getChildAt(i);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The page indicator is updated only on non-tablet profiles and only once a hotseat layout
        // exists.
        if (hotseatLayout != null && !appState.getDeviceProfile().isTablet()) {
            hotseatLayout.setPageCount(getChildCount(), ContainerView.Container.HOTSEAT);
            hotseatLayout.onPageScrolled(getScrollX(), getPageOffset());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The launcher's touch controller gets the event first; paging only happens with more than
        // one page and on the home screen, or in overview while no state animation runs. The && binds
        // tighter than ||, so the animation check applies to overview alone.
        return !appState.touchController.onTouchEvent(ev)
            && getChildCount() > 1
            && (appState.isInState(LauncherState.NORMAL)
            || appState.isInState(LauncherState.OVERVIEW)
            && !appState.stateManager.stateAnimator.isRunning())
            && super.onTouchEvent(ev);
    }

    public CellLayout getCellLayoutAt(int index) {
        return (CellLayout) getChildAt(index);
    }
}
