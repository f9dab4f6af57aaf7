/*
 * Builds the drag image and its outline for a widget or shortcut being dragged from a list.
 * drawPreview stores the workspace's estimated item size and renders the bitmap: a live
 * RemoteViews widget preview, a loader-generated preview, or a scaled shortcut icon. It then
 * installs this object as the workspace outline provider and starts the drag. toAlpha8 relies on
 * that stored size to fit and centre the outline bitmap.
 */
package com.android.launcher3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RemoteViews;

import com.android.launcher3.dragndrop.LivePreviewWidgetCell;

import projekt.launcher.R;

public class WidgetPreviewTask extends OutlineGenerator {
    public RemoteViews remoteViews;
    public int[] previewSize;
    public final PendingAddItemInfo itemInfo;

    public WidgetPreviewTask(View view) {
        super(view);
        this.itemInfo = (PendingAddItemInfo) view.getTag();
    }

    @Override
    public Bitmap toAlpha8(Bitmap bitmap) {
        float f;
        // Shortcuts, and calls made before drawPreview has stored a size, get an unscaled ALPHA_8
        // copy.
        if ((this.itemInfo instanceof ShortcutItemInfo) || this.previewSize == null) {
            return bitmap.copy(Bitmap.Config.ALPHA_8, true);
        }
        int[] iArr = this.previewSize;
        int i = iArr[0];
        int i2 = iArr[1];
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ALPHA_8);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The bitmap is fitted inside the estimated size minus outlineRadius, using the smaller
        // ratio. Example: size 400x200, radius 20, bitmap 100x100 gives ratios 3.8 and 1.8. Scale
        // 1.8 produces 180x180, offset by (110, 10).
        int i3 = i - this.outlineRadius;
        int i4 = i2 - this.outlineRadius;
        if (((float) i3) / ((float) bitmap.getWidth()) > ((float) i4) / ((float) bitmap.getHeight())) {
            f = ((float) i4) / ((float) bitmap.getHeight());
        } else {
            f = ((float) i3) / ((float) bitmap.getWidth());
        }
        int width = (int) (((float) bitmap.getWidth()) * f);
        int height = (int) (((float) bitmap.getHeight()) * f);
        Rect rect2 = new Rect(0, 0, width, height);
        rect2.offset((i - width) / 2, (i2 - height) / 2);
        // Paint flag 2 turns on bitmap filtering, which smooths the scaled result.
        new Canvas(createBitmap).drawBitmap(bitmap, rect, rect2, new Paint(2));
        return createBitmap;
    }

    public void drawPreview(Rect rect, int i, int i2, Point point, DragSource dragOrigin, GestureState dragSettings) {
        Launcher launcher = Launcher.getLauncher(this.view.getContext());
        LauncherAppState appState = LauncherAppState.getInstance(launcher);
        int[] estimatedSize = launcher.workspace.estimateItemSize(this.itemInfo);
        this.previewSize = estimatedSize;
        PendingAddItemInfo itemInfo2 = this.itemInfo;
        float f;
        Bitmap bitmap;
        Point dragOffset;
        Rect dragRegion;
        if (itemInfo2 instanceof AppWidgetItem) {
            AppWidgetItem appWidgetItem = (AppWidgetItem) itemInfo2;
            // The preview width is capped at 1.25 times i and at the estimated item width.
            int min = Math.min((int) (((float) i) * 1.25f), estimatedSize[0]);
            int[] iArr = new int[1];
            RemoteViews remoteViews2 = this.remoteViews;
            if (remoteViews2 != null) {
                bitmap = LivePreviewWidgetCell.generateFromRemoteViews(launcher, remoteViews2, appWidgetItem.widgetInfo, min, iArr);
            } else {
                bitmap = null;
            }
            if (bitmap == null) {
                bitmap = appState.previewLoader.generateWidgetPreview(launcher, appWidgetItem.widgetInfo, min, null, iArr);
            }
            // iArr[0] receives the preview's actual width. If that is narrower than i, the rect is
            // inset on both sides. Example: i=300, i2=200, width 200 gives an inset of 50, reduced
            // to 50*200/300=33 because i exceeds i2.
            int i3 = iArr[0];
            if (i3 < i) {
                int i4 = (i - i3) / 2;
                if (i > i2) {
                    i4 = (i4 * i2) / i;
                }
                rect.left += i4;
                rect.right -= i4;
            }
            // The scale makes the bitmap span the adjusted rect width.
            f = ((float) rect.width()) / ((float) bitmap.getWidth());
            DragHost dragHost = launcher.dragHost;
            dragHost.dragListeners.add(new PreviewLoadTask(launcher, this.view));
            dragOffset = null;
            dragRegion = null;
        } else {
            Drawable fullResIcon = ((ShortcutItemInfo) itemInfo2).shortcutInfo.getFullResIcon(appState.iconCache);
            LauncherIcons iconCache = LauncherIcons.obtain(launcher);
            bitmap = iconCache.createScaledBitmap(fullResIcon, 0);
            iconCache.recycle();
            // The icon bitmap is scaled to the device profile's icon size, and the drag offset is
            // half the outline inset.
            f = ((float) launcher.getDeviceProfile().iconSizePx) / ((float) bitmap.getWidth());
            dragOffset = new Point(this.outlineInset / 2, this.outlineInset / 2);
            DeviceProfile deviceProfile = launcher.getDeviceProfile();
            int i5 = deviceProfile.iconSizePx;
            int dimensionPixelSize = launcher.getResources().getDimensionPixelSize(R.dimen.widget_preview_shortcut_padding);
            rect.left += dimensionPixelSize;
            rect.top += dimensionPixelSize;
            // The drag region is an icon-sized square, centred across the preview width.
            // Vertically it is centred in the height left after icon padding and label. Example:
            // preview 200x200, icon 48, padding 8, label 20 gives left 76 and top 62.
            dragRegion = new Rect();
            int i6 = this.previewSize[0];
            dragRegion.left = (i6 - i5) / 2;
            dragRegion.right = dragRegion.left + i5;
            dragRegion.top = ((this.previewSize[1] - i5) - deviceProfile.iconPaddingPx - deviceProfile.labelHeightPx) / 2;
            dragRegion.bottom = dragRegion.top + i5;
        }
        // The workspace gets this outline provider before the drag starts.
        launcher.workspace.outlineProvider = this;
        // Shift by half the size change so the scaled bitmap stays centred on the preview
        int left = point.x + rect.left + (int) (((((float) bitmap.getWidth()) * f) - ((float) bitmap.getWidth())) / 2.0f);
        int top = point.y + rect.top + (int) (((((float) bitmap.getHeight()) * f) - ((float) bitmap.getHeight())) / 2.0f);
        // The same factor f is passed for both axes, so the drag bitmap scales uniformly.
        launcher.dragHost.startDrag(bitmap, left, top, dragOrigin, this.itemInfo, dragOffset, dragRegion, f, f, dragSettings);
    }
}
