/*
 * Binds a ServiceConnection through shared ServiceBinding objects kept in
 * ServiceBindings.activeBindings, reusing a binding for the same component. When the shell check
 * passes, a binding already registered for the intent's component receives the new connection and
 * its executor. Otherwise a new binding is created from the intent, given the connection and then
 * registered.
 */
package com.android.launcher3;

import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import com.topjohnwu.superuser.Shell;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class BindServiceRunnable implements Runnable {
    public final Intent intent;
    public final ServiceConnection connection;
    public final Executor executor;

    public BindServiceRunnable(Intent intent, ServiceConnection connection, Executor executor) {
        this.intent = intent;
        this.connection = connection;
        this.executor = executor;
    }

    @Override
    public final void run() {
        Intent intent = this.intent;
        ServiceConnection connection = this.connection;
        Executor executor = this.executor;
        ExecutorService executorService = IpcExecutors.executor;
        boolean supported = false;
        try {
            // Binding requires a root shell (status 1 or higher); a LauncherException while reading
            // the status is treated as unsupported, so nothing is bound.
            if (Shell.getShell().getStatus() >= 1) {
                supported = true;
            }
        } catch (LauncherException e) {
            // treated as unsupported
        }

        // When the check fails, run returns without binding and without notifying the connection.
        if (supported) {
            ServiceBinding binding = null;
            // The list is scanned in order, and the first binding whose component equals the
            // intent's component is used.
            for (ServiceBinding bindingItem : ServiceBindings.activeBindings) {
                if (bindingItem.component.equals(intent.getComponent())) {
                    binding = bindingItem;
                    break;
                }
            }

            if (binding != null) {
                binding.addConnection(connection, executor);
            } else {
                // The binding is registered only after its first connection is added, so a failure
                // in either step leaves activeBindings unchanged and is only logged.
                try {
                    binding = new ServiceBinding(intent);
                    binding.addConnection(connection, executor);
                    ServiceBindings.activeBindings.add(binding);
                } catch (Exception e) {
                    Log.d("IPC", "", e);
                }
            }
        }
    }
}
