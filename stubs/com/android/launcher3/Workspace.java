// Stand-in for the launcher base's workspace (host program, not in this repository): the home
// screen pages. Only the members the app calls.
package com.android.launcher3;

import android.util.SparseArray;
import android.os.Looper;
import android.os.Handler;
import android.animation.Animator;
import android.content.ComponentName;
import android.content.Context;
import android.os.UserHandle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import projekt.launcher.App;
import projekt.launcher.R;

public class Workspace extends FrameLayout {
    private int mCurrentPage;
    private int mDefaultPage;
    /** The page-editing mode the edit gesture asks for. */
    public boolean editPageMode;
    /** The icon-pack picking mode the icon-pack gesture asks for. */
    public boolean iconPackMode;
    /** False while the hide-content gesture keeps the pages' items hidden. */
    public boolean contentShown = true;
    /** True while the feed page left of the first page is shown (the feed app is absent here). */
    public boolean isOnFeedPage;
    /** The feed page's host: feedHolder is the overlay the launcher set (the feed client's callbacks). */
    public final FeedPanel feedPanel = new FeedPanel();

    public static class FeedPanel {
        public LauncherOverlay feedHolder;
    }

    /** The overlay whose scrolling the pages follow, while the feed client is attached. */
    public Launcher.LauncherOverlay launcherOverlay;
    public boolean startedSendingScrollEvents;

    /** The overlay scrolled in by progress (0 closed, 1 open): the pages slide aside and fade as it comes. */
    public void onOverlayScrollChanged(float progress) {
        if (progress >= 1f) {
            isOnFeedPage = true;
        }
        setTranslationX(progress * getWidth());
        setAlpha(1f - progress);
    }

    public final Launcher host;
    public final DragHost dragHost;
    /** Set while a long press from the options is on its way. */
    public boolean mLongClickPending;
    /** Pages fading out to be removed: their animators and screen ids, by page index. */
    public final SparseArray<Animator> removeAnimators = new SparseArray<>();
    public final SparseArray<Long> removeIds = new SparseArray<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The outline of the item being dragged in. */
    public OutlineGenerator outlineProvider;

    /** A visitor of the workspace's items; implementers answer under one of these names (true stops). */
    public interface ItemPredicate {
        default boolean matches(ItemInfo info, View view) {
            return false;
        }

        default boolean test(ItemInfo info, View view) {
            return matches(info, view);
        }

        default boolean apply(ItemInfo info, View view) {
            return test(info, view);
        }

        default boolean onItemRemoved(ItemInfo info, View view) {
            return apply(info, view);
        }
    }

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        host = Launcher.getLauncher(context);
        dragHost = host.dragHost;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void goToDefaultPage() {
        setCurrentPage(mDefaultPage);
    }

    /** Edit mode: the launcher shows its pages in the overview, with their controls; for the icon-pack picker, the app's bar of packs too. */
    public void enterEditMode() {
        Launcher.getLauncher(getContext()).stateManager.goToState(LauncherState.OVERVIEW);
        if (iconPackMode) {
            host.findViewById(R.id.icon_pack_view).setTranslationY(0f);
        }
    }

    /** Whether an app transition is animating the pages. */
    public boolean isAnimating;

    public void setAnimating(boolean animating) {
        isAnimating = animating;
    }

    /** An app transition ended: the pages show at rest again. */
    public void finishTransition() {
        setAlpha(1f);
        setScaleX(1f);
        setScaleY(1f);
        setTranslationY(0f);
    }

    public int getPageCount() {
        return getChildCount();
    }

    /** The current page shows again after the pages changed. */
    public void updateScroll() {
        invalidate();
    }

    /** A long press on the options' button: the home screen's long press. */
    public void onLongClickFromOptions() {
        mLongClickPending = false;
        host.onWorkspaceLongClick();
    }

    /** The size (px) the item takes on a page: its cells. */
    public int[] estimateItemSize(PendingAddItemInfo info) {
        int columns = LauncherAppState.getInstance(getContext()).getInvariantDeviceProfile().numColumns;
        int cellWidth = getWidth() / Math.max(1, columns);
        return new int[]{info.spanX * cellWidth, info.spanY * host.getDeviceProfile().cellHeight};
    }

    public int getCurrentPageIndex() {
        return mCurrentPage;
    }

    public void setCurrentPageIndex(int page) {
        setCurrentPage(page);
    }

    public void setCurrentPage(int page) {
        mCurrentPage = Math.max(0, Math.min(page, Math.max(getChildCount() - 1, 0)));
    }

    public int getDefaultPageIndex() {
        return mDefaultPage;
    }

    public interface ItemOperator {
        boolean evaluate(ItemInfo info, View view);
    }

    /** The first item view on the pages that the operator matches, or null. */
    public View getViewForTag(ItemOperator operator) {
        return findItemView(this, operator);
    }

    private static View findItemView(ViewGroup parent, ItemOperator operator) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getTag() instanceof ItemInfo && operator.evaluate((ItemInfo) child.getTag(), child)) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findItemView((ViewGroup) child, operator);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The first page's top row: the desktop search bar when the app's setting asks for it, else the
     * first-screen container (the smartspace card) when QSB_ON_FIRST_SCREEN is set.
     */
    public void bindAndInitFirstWorkspaceScreen() {
        int layout = App.getStore().shouldShowWorkspaceSearchBar() ? R.layout.search_container_workspace_qsb
                : FeatureFlags.QSB_ON_FIRST_SCREEN ? R.layout.search_container_workspace : 0;
        // The pages are CellLayouts; the first one holds this row.
        CellLayout firstPage = new CellLayout(getContext());
        addView(firstPage, 0);
        if (layout != 0) {
            firstPage.contents.addView(LayoutInflater.from(getContext()).inflate(layout, firstPage.contents, false), 0);
        }
    }

    /**
     * Starts a search in the Google app's overlay (the feed client). The Google app is absent here:
     * its client never connects, so no search starts and the caller falls back.
     */
    public boolean canStartSearch(ComponentName component, UserHandle user) {
        return false;
    }

    /** Lays the pages out again after a grid or style change. */
    /** Binds the items again, with their icons loaded anew. */
    public void refresh() {
        LauncherAppState.getInstance(getContext()).modelLoader.forceReload(-1);
    }

    public void refreshPages() {
        requestLayout();
    }

    /** The overview's page buttons follow the current page. */
    public void setupPageButtons() {
    }
}
