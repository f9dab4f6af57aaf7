// Stand-in: a renamed piece of androidx.core (provider.CallbackWithHandler: typeface retrieved / request failed), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.graphics.Typeface;
import android.os.Handler;

public interface ResultPresenter {
    void present(Typeface typeface, Handler handler);

    void handleError(int reason, Handler handler);
}
