// Stand-in: the key app's service interface (its AIDL; the key app is absent here). It refuses: a
// binder that is not a local ILauncherKeyInterface reports no version.
package com.android.launcher3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILauncherKeyInterface extends IInterface {
    int getVersion() throws RemoteException;

    abstract class Stub extends Binder implements ILauncherKeyInterface {
        static final String DESCRIPTOR = "com.android.launcher3.ILauncherKeyInterface";

        public static ILauncherKeyInterface asInterface(IBinder binder) {
            // Unlike generated AIDL, null throws here, and Stub never attaches itself, so no Stub
            // is found locally.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ILauncherKeyInterface) {
                return (ILauncherKeyInterface) local;
            }
            return new Stub() {
                @Override
                public int getVersion() throws RemoteException {
                    throw new RemoteException("The key app is not served here.");
                }
            };
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
