// Stand-in: the launcher base's answer to its search-bar broadcast (host program, not in this
// repository): the Google app takes the search (result code set) and the bar hides, or nobody
// answers (code 0) and the bar's own fallback search starts.
package com.android.launcher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import projekt.launcher.views.qsb.HotseatQsbWidget;

public class SearchResultReceiver extends BroadcastReceiver {
    public final HotseatQsbWidget widget;

    public SearchResultReceiver(HotseatQsbWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (getResultCode() == 0) {
            widget.launchSearch();
        } else {
            widget.hideAnimated();
        }
    }
}
