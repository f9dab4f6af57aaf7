// Stand-in: a renamed piece of androidx.appcompat (app.AlertController, package-private there), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.Context;
import android.widget.ListView;

public class AlertController {
    public static class AlertParams {
        public boolean[] mCheckedItems;
    }

    public static class RecycleListView extends ListView {
        public RecycleListView(Context context) {
            super(context);
        }
    }
}
