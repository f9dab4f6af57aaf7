// Stand-in: Play Billing's internal connection to the store's billing service (library not served).
// On connect it checks that the store supports in-app billing, then reports the setup result on
// the main thread.
package com.android.launcher3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

import java.util.concurrent.Callable;

/**
 * The setup result decides the client's state: OK sets connectionState 2, while a failed check, an
 * exception or the 30-second timeout sets 0 and clears the service. A disconnect also clears both
 * before telling the listener under the lock.
 */
public final class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public final BillingClientImpl client;
    public BillingClientStateListener listener;
    public boolean disconnected;

    public BillingServiceConnection(BillingClientImpl client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    void notifySetupResult(BillingResult result) {
        BillingClientImpl.postToMainThread(client, new BillingStateRunnable(this, result));
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        BillingLog.verbose("BillingClient", "Billing service connected.");
        client.service = IInAppBillingService.Stub.asInterface(binder);
        Callable<Void> setup = () -> {
            synchronized (lock) {
                if (disconnected) {
                    return null;
                }
            }
            BillingResult result = BillingResults.BILLING_UNAVAILABLE;
            try {
                IInAppBillingService service = client.service;
                String packageName = client.appContext.getPackageName();
                if (service != null && service.isBillingSupported(3, packageName, "inapp") == 0) {
                    // API 9 of the store is what acknowledging a purchase needs.
                    client.featureAvailable = service.isBillingSupported(9, packageName, "inapp") == 0;
                    result = BillingResults.OK;
                }
            } catch (Exception e) {
                BillingLog.warn("BillingClient", "Exception while checking if billing is supported; try to reconnect");
                result = BillingResults.SERVICE_DISCONNECTED;
            }
            if (result == BillingResults.OK) {
                client.connectionState = 2;
            } else {
                client.connectionState = 0;
                client.service = null;
            }
            notifySetupResult(result);
            return null;
        };
        Runnable timeout = () -> {
            client.connectionState = 0;
            client.service = null;
            notifySetupResult(BillingResults.TIMEOUT);
        };
        if (client.submitWithTimeout(setup, 30000L, timeout) == null) {
            notifySetupResult(client.getConnectionResult());
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        BillingLog.warn("BillingClient", "Billing service disconnected.");
        client.service = null;
        client.connectionState = 0;
        synchronized (lock) {
            if (listener != null) {
                listener.onBillingServiceDisconnected();
            }
        }
    }
}
