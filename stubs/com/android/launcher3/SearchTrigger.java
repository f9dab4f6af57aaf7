// Stand-in: the launcher base's search request of its drawer bar (host program, not in this
// repository): the bar that asks and where from.
package com.android.launcher3;

import android.view.View;

public class SearchTrigger {
    private final View mView;
    public final boolean fromHotseat;

    public SearchTrigger(View view, boolean fromHotseat) {
        mView = view;
        this.fromHotseat = fromHotseat;
    }

    public View getView() {
        return mView;
    }
}
