/*
 * Adds workspace grid spans to a widget provider's info. fromProviderInfo reuses an existing
 * instance or copies a plain AppWidgetProviderInfo through a Parcel, then initSpans works out how
 * many cells the widget's minimum size needs. The cell size is the smaller of the portrait and
 * landscape usable areas, so the spans fit in either orientation. getMinSpans reports minimum
 * spans only on the axes the provider lets the user resize.
 */
package com.android.launcher3;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;

public class CellSizedWidgetInfo extends AppWidgetProviderInfo {

    public int spanX;
    public int spanY;
    public int minSpanX;
    public int minSpanY;

    public CellSizedWidgetInfo(Parcel in) {
        super(in);
    }

    public CellSizedWidgetInfo() {}

    public static CellSizedWidgetInfo fromProviderInfo(Context context, AppWidgetProviderInfo info) {
        CellSizedWidgetInfo cellInfo;
        // An existing instance is reused as is, and its spans are recomputed in place.
        if (info instanceof CellSizedWidgetInfo) {
            cellInfo = (CellSizedWidgetInfo) info;
        } else {
            // Copy the provider info through a parcel
            Parcel p = Parcel.obtain();
            info.writeToParcel(p, 0);
            // Rewinding to the start lets the constructor read back exactly what was just written.
            p.setDataPosition(0);
            cellInfo = new CellSizedWidgetInfo(p);
            p.recycle();
        }
        cellInfo.initSpans(context);
        return cellInfo;
    }

    public void initSpans(Context context) {
        InvariantDeviceProfile profile = LauncherAppState.getInvariantDeviceProfile(context);

        Point portraitPadding = profile.portraitProfile.getWorkspacePadding();
        Point landscapePadding = profile.landscapeProfile.getWorkspacePadding();

        // Cell size that fits in both orientations
        float cellWidth = Math.min(
                profile.portraitProfile.widthPx - portraitPadding.x,
                profile.landscapeProfile.widthPx - landscapePadding.x) / profile.numColumns;
        float cellHeight = Math.min(
                profile.portraitProfile.heightPx - portraitPadding.y,
                profile.landscapeProfile.heightPx - landscapePadding.y) / profile.numRows;

        final Rect defaultPadding = AppWidgetHostView.getDefaultPaddingForWidget(context,
                provider, null);

        // The widget's minimum size plus the default padding is divided by the cell size and
        // rounded up. For example, minWidth 180 with 8 + 8 padding and a cellWidth of 100 gives
        // ceil(1.96) = 2. max keeps a zero-size widget at one cell.
        spanX = Math.max(1, (int) Math.ceil(
                (minWidth + defaultPadding.left + defaultPadding.right) / cellWidth));
        spanY = Math.max(1, (int) Math.ceil(
                (minHeight + defaultPadding.top + defaultPadding.bottom) / cellHeight));

        // Minimum spans are always set to 1, whatever the provider declares.
        minSpanX = minSpanY = 1;
    }

    public boolean isCustomWidget() {
        return provider.getClassName().startsWith("#custom-widget-");
    }

    /**
     * -1 marks an axis that the provider's resizeMode does not allow resizing on.
     */
    public Point getMinSpans() {
        return new Point(
                (resizeMode & AppWidgetProviderInfo.RESIZE_HORIZONTAL) != 0 ? minSpanX : -1,
                (resizeMode & AppWidgetProviderInfo.RESIZE_VERTICAL) != 0 ? minSpanY : -1
        );
    }
}
