// Stand-in: a renamed piece of play-services-measurement-sdk-api (its bundle receiver binder stub), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Bundle;

public abstract class ResultReceiver {
    public abstract void onReceiveResult(Bundle resultData);
}
