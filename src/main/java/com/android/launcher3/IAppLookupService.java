package com.android.launcher3;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface. Every call can throw RemoteException if the remote side is gone.
 */
public interface IAppLookupService extends IInterface {
    int getVersion() throws RemoteException;
    int clearFlag(RemoteObjectHandle handle, String name, boolean enabled) throws RemoteException;
    RemoteObjectHandle query(RemoteObjectHandle handle, String name, int flags) throws RemoteException;
    RemoteObjectHandle queryOrCreate(RemoteObjectHandle handle, String name, int flags) throws RemoteException;
    int updateFlag(RemoteObjectHandle handle, String name, boolean enabled) throws RemoteException;
}
