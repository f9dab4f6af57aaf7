/*
 * Stops the IPC service named by an intent's component. It first searches the held connections: a
 * match is told to stop, then closed and removed, and the run ends. With no match, it asks a root
 * shell to stop the component instead.
 */
package com.android.launcher3;

import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import com.topjohnwu.superuser.Shell;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

public final class ServiceStopRunnable implements Runnable {
	public final Intent intent;

	public ServiceStopRunnable(Intent intent) {
    	this.intent = intent;
	}

	@Override  // java.lang.Runnable
	public final void run() {
    	Intent intent = this.intent;
    	Iterator<IpcServiceConnection> iterator = IpcRegistry.connections.iterator();
    	while (iterator.hasNext()) {
        	IpcServiceConnection serviceConnection = iterator.next();
        	// Matching uses the component alone, and only the first match is handled because of
        	// the return below.
        	if (!serviceConnection.component.equals(intent.getComponent())) {
            	continue;
        	}
        	try {
            	serviceConnection.service.stop();
        	}
        	catch (RemoteException unused_ex) {
        	}
        	// The connection is closed and removed even if the remote stop failed, so the entry
        	// does not stay registered.
        	serviceConnection.close();
        	// Removal goes through the iterator, so the entry is dropped without breaking the
        	// ongoing iteration.
        	iterator.remove();
        	return;
    	}
    	ExecutorService service = IpcExecutors.executor;
    	boolean supported = false;
    	try {
        	// Without a held connection, a stop request is sent only when the shell reports root
        	// (status 1 or later); a failing shell lookup counts as unsupported.
        	if (Shell.getShell().getStatus() >= 1) {
            	supported = true;
        	}
    	}
    	catch (LauncherException unused_ex) {
    	}
    	if (supported) {
        	try {
            	IpcServiceConnection.requestStop(intent.getComponent());
        	}
        	catch (IOException iOException0) {
            	// Failures of the shell stop request are only logged at debug level.
            	Log.d("IPC", "", iOException0);
        	}
    	}
	}
}
