// Stand-in: the launcher base's widget host (host program, not in this repository).
package com.android.launcher3;

import android.appwidget.AppWidgetHost;
import android.content.Context;

public class WidgetHost extends AppWidgetHost {
    public static final int HOST_ID = 1024;

    public WidgetHost(Context context) {
        super(context, HOST_ID);
    }
}
