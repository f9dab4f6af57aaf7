// Stand-in: a renamed piece of play-services-base (the binder side of a sign-in callback), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.IBinder;

public interface ICallbackBinder extends IBinder {
}
