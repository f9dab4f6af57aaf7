// Stand-in: a renamed piece of libsu (a held root-service connection; the stop request needs the root shell, which is absent), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.ComponentName;
import android.os.RemoteException;

import java.io.IOException;

public abstract class IpcServiceConnection {
    public ComponentName component;
    public RootService service;

    public abstract void close();

    public static void requestStop(ComponentName component) throws IOException {
        throw new IOException("No root shell to stop " + component);
    }

    public interface RootService {
        void stop() throws RemoteException;
    }
}
