/*
 * Wraps a CellSizedWidgetInfo as a pending add item. It copies the info's profile, provider and
 * span sizes into the inherited item fields used for placement. hostView and options start unset.
 */
package com.android.launcher3;

import android.appwidget.AppWidgetHostView;
import android.os.Bundle;

public class AppWidgetItem extends PendingAddItemInfo {
    public CellSizedWidgetInfo widgetInfo;
    public AppWidgetHostView hostView;
    public Bundle options = null;

    public AppWidgetItem(CellSizedWidgetInfo widgetInfo) {
        // 5 for a custom widget, 4 for an app widget
        this.itemType = widgetInfo.isCustomWidget() ? 5 : 4;

        this.widgetInfo = widgetInfo;

        this.user = widgetInfo.getProfile();
        this.componentName = widgetInfo.provider;

        this.spanX = widgetInfo.spanX;
        this.spanY = widgetInfo.spanY;
        this.minSpanX = widgetInfo.minSpanX;
        this.minSpanY = widgetInfo.minSpanY;
    }

    /**
     * Each call builds a new LauncherWidgetInfo from the same widget info.
     */
    public LauncherWidgetInfo createLauncherWidgetInfo() {
        return new LauncherWidgetInfo(widgetInfo);
    }
}
