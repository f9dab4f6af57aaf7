// Stand-in: the launcher base's flow of adding a widget (host program, not in this repository): the
// widget's provider, to bind and configure.
package com.android.launcher3;

public class LauncherWidgetInfo {
    public final CellSizedWidgetInfo providerInfo;

    public LauncherWidgetInfo(CellSizedWidgetInfo providerInfo) {
        this.providerInfo = providerInfo;
    }

    /** Whether the widget has a configuration screen to show before it is placed. */
    public boolean needsConfigure() {
        return providerInfo.configure != null;
    }
}
