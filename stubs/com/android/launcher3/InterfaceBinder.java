// Stand-in: a renamed piece of play-services-base (the base of its binder stubs), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class InterfaceBinder extends Binder implements IInterface {
    public InterfaceBinder(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
