/*
 * Binder callback interface that is either reset or handed a result; both calls may throw
 * RemoteException.
 */
package com.android.launcher3;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Interface for a ResultCallBack
 */
public interface ResultCallbackApi extends IInterface {
    void onReset() throws RemoteException;

    void onResult(ResultData result) throws RemoteException;
}
