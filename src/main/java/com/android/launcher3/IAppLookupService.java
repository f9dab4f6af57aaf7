/*
 * Binder interface to a remote service that works on IObjectWrapper handles. It reports a version,
 * and it queries or queries-or-creates by name and flags, returning wrapped results. Two calls
 * take a name and a boolean and return an int. Every call may throw RemoteException if the binder
 * call fails.
 */
package com.android.launcher3;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface IAppLookupService extends IInterface {
    int getVersion() throws RemoteException;
    int clearFlag(IObjectWrapper handle, String name, boolean enabled) throws RemoteException;
    IObjectWrapper query(IObjectWrapper handle, String name, int flags) throws RemoteException;
    IObjectWrapper queryOrCreate(IObjectWrapper handle, String name, int flags) throws RemoteException;
    int updateFlag(IObjectWrapper handle, String name, boolean enabled) throws RemoteException;
}
