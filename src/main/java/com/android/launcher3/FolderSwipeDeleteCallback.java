/*
 * Handles drag and swipe for a RecyclerView of drawer folders through ItemTouchHelper. Dragging
 * swaps folders in the shared ItemSource, renumbers their position fields and saves the list. A
 * swipe removes a folder only if canDeleteFolder accepts it. While a row is lifted its background
 * is replaced and later restored, and onChildDraw paints a tinted strip and delete icon behind it.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import projekt.launcher.R;
import projekt.launcher.providers.DrawerFolderInfo;

public final class FolderSwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {

    public final Context appContext;
    public final ItemSource<DrawerFolderInfo> folderList;
    public final Function1<DrawerFolderInfo, Boolean> canDeleteFolder;
    public final Drawable deleteIcon;
    /**
     * Resolved from a dimension resource on first use in onChildDraw; it is the gap between the
     * row edge and the delete icon.
     */
    public final Lazy iconMargin;
    /**
     * The row lifted by the current drag or swipe, with its earlier background, so the idle state
     * can put it back.
     */
    public View activeView;
    public Drawable originalBackground;
    /**
     * Last negative and positive dX seen; -1 in both means no displacement, and equal values keep
     * the icon hidden.
     */
    public float leftSwipeX;
    public float rightSwipeX;
    public ColorDrawable backgroundColor;
    /**
     * Cleared when the row passes half its width and set again once it drops back under, so each
     * crossing gives one haptic tick.
     */
    public boolean hapticReady;

    public FolderSwipeDeleteCallback(Context appContext,
                                     ItemSource<DrawerFolderInfo> folderList,
                                     Function1<? super DrawerFolderInfo, Boolean> canDeleteFolder) {
        super(3 /* drag: up | down */, 12 /* swipe: left | right */);
        this.appContext = appContext;
        this.folderList = folderList;
        this.canDeleteFolder = (Function1<DrawerFolderInfo, Boolean>) canDeleteFolder;
        this.leftSwipeX = -1f;
        this.rightSwipeX = -1f;
        Drawable drawable = appContext.getDrawable(R.drawable.ic_delete_backup);
        Intrinsics.checkNotNull(drawable);
        deleteIcon = drawable;
        backgroundColor = new ColorDrawable(ContextCompat.getColor(appContext, R.color.uninstall_target_hover_tint));
        hapticReady = true;
        iconMargin = LazyKt.lazy(() -> appContext.getResources().getDimension(R.dimen.swipe_text_margin_less));
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // With false here, touching a row never starts a swipe by itself; ItemTouchHelper then
        // swipes only after an explicit startSwipe call.
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int firstPosition = target.getAdapterPosition();
        int secondPosition = viewHolder.getAdapterPosition();
        // After the swap each moved folder's position field is set to its new index; dragging
        // index 2 onto 1 leaves the former index 2 folder at index 1 with position 1. The whole
        // list is saved on every move step.
        folderList.swap(firstPosition, secondPosition);
        folderList.get(secondPosition).position = secondPosition;
        folderList.get(firstPosition).position = firstPosition;
        ActivityInfoUtils.saveDrawerTabs(folderList.getItems());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if ((actionState == 2 /* drag */ || actionState == 1 /* swipe */) && viewHolder != null) {
            activeView = viewHolder.itemView;
            Intrinsics.checkNotNull(activeView);
            originalBackground = activeView.getBackground();
            Intrinsics.checkNotNull(activeView);
            activeView.setBackground(new ColorDrawable(ContextCompat.getColor(appContext, R.color.settings_window_color)));
        } else if (actionState == 0 /* idle */ && activeView != null) {
            Intrinsics.checkNotNull(activeView);
            activeView.setBackground(originalBackground);
            activeView = null;
            originalBackground = null;
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // A folder the predicate rejects stays in the list and restore is called for its index
        // instead.
        if (canDeleteFolder.invoke(folderList.get(position))) {
            folderList.remove(position);
        } else {
            folderList.restore(position);
        }
        leftSwipeX = -1f;
        rightSwipeX = -1f;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // A row no longer bound to an adapter position gets no strip, no icon and no translation.
        if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        View itemView = viewHolder.itemView;
        if (dX > 0) { // Swipe to the right
            rightSwipeX = dX;
            // Centres the icon vertically: a 100px row and a 24px icon give iconTop = top + 38.
            int iconTop = itemView.getTop() + (itemView.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
            int iconBottom = iconTop + deleteIcon.getIntrinsicHeight();
            int iconLeft = itemView.getLeft() + (int) ((Number) iconMargin.getValue()).floatValue();
            int iconRight = iconLeft + deleteIcon.getIntrinsicWidth();
            deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            backgroundColor.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + (int) dX, itemView.getBottom());
        } else if (dX < 0) { // Swipe to the left
            leftSwipeX = dX;
            int iconTop = itemView.getTop() + (itemView.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
            int iconBottom = iconTop + deleteIcon.getIntrinsicHeight();
            int iconRight = itemView.getRight() - (int) ((Number) iconMargin.getValue()).floatValue();
            int iconLeft = iconRight - deleteIcon.getIntrinsicWidth();
            deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            // dX is negative here, so the strip starts left of the right edge and widens as the
            // row moves left.
            backgroundColor.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        } else {
            leftSwipeX = -1f;
            rightSwipeX = -1f;
            backgroundColor.setBounds(0, 0, 0, 0);
        }
        // Offset as a share of row width; with width 1000, dX -501 gives 0.501, above the
        // threshold.
        if (Math.abs(dX / itemView.getMeasuredWidth()) > 0.5f) {
            if (hapticReady) {
                hapticReady = false;
                recyclerView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }
        } else {
            hapticReady = true;
        }

        // Drawn before super applies the dX/dY translation to the row, so the strip and icon sit
        // behind the moving row.
        backgroundColor.draw(c);

        // Only draw the delete icon while the item is displaced
        if (leftSwipeX != rightSwipeX)
            deleteIcon.draw(c);

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
