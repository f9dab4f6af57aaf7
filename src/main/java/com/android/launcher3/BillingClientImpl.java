/*
 * Wraps a bound in-app billing service behind BillingClient, and callers check isReady before any
 * service call goes out. Service calls run on a thread pool that is created on first use, through
 * submitWithTimeout. A task posted on the main-thread handler cancels each call just before its
 * time limit, so a blocked service shows up as a cancelled future. launchBillingFlow builds on
 * this to fetch a purchase intent and start it from the activity. Every result other than success
 * is reported to the purchases listener held by loggerHelper.
 */
package com.android.launcher3;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class BillingClientImpl extends BillingClient {
    public boolean canChangePrice;
    public ExecutorService executor;
    public boolean supportsSubscriptions;
    public BillingServiceConnection serviceConnection;
    public IInAppBillingService service;
    public boolean featureAvailable;
    public boolean featureUnavailable;
    public boolean connecting;
    public boolean serviceBound;
    public boolean pendingDisconnect;
    /**
     * Starts at 0, which getConnectionResult reports as disconnected and isReady rejects.
     */
    public int connectionState = 0;
    /**
     * Bound to the main looper, so timeout tasks and posted runnables run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int reconnectAttempts = 0;
    public final String version;
    public Context appContext;
    public BillingReceiverManager loggerHelper;
    public Context context;
    public boolean ready;

    public BillingClientImpl(String str, Context context, PurchasesUpdatedListener purchasesUpdatedListener) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        String str2;
        // Reads the version name from the ktx BuildConfig by reflection. If the class or field is
        // missing, a fixed version string is used instead. The value is later sent with each
        // buy-intent request.
        try {
            str2 = (String) Class.forName("com.android.billingclient.ktx.BuildConfig").getField("VERSION_NAME").get(null);
        } catch (Exception unused) {
            str2 = "3.0.2";
        }
        this.version = str2;
        this.appContext = context.getApplicationContext();
        this.loggerHelper = new BillingReceiverManager(this.appContext, purchasesUpdatedListener);
        this.context = context;
        this.ready = true;
    }

    public static void postToMainThread(BillingClientImpl billingClientImpl, Runnable runnable) {
        Objects.requireNonNull(billingClientImpl);
        // Thread.interrupted also clears the caller's interrupt flag, and an interrupted caller
        // posts nothing.
        if (Thread.interrupted()) {
            return;
        }
        billingClientImpl.mainHandler.post(runnable);
    }

    public final <T> Future<T> submitWithTimeout(Callable<T> callable, long j, Runnable runnable) {
        // The timeout task fires at 95% of the limit, e.g. 5000 ms gives 4750 ms, so it cancels
        // the call before a caller waiting the full limit gives up.
        long j2 = (long) (j * 0.95d);
        if (this.executor == null) {
            this.executor = Executors.newFixedThreadPool(BillingLog.THREAD_POOL_SIZE, new BillingThreadFactory(this));
        }
        Future<T> submit;
        try {
            submit = this.executor.submit(callable);
        } catch (Exception e) {
            String valueOf = String.valueOf(e);
            StringBuilder sb = new StringBuilder(valueOf.length() + 28);
            sb.append("Async task throws exception ");
            sb.append(valueOf);
            BillingLog.warn("BillingClient", sb.toString());
            // Returns null when the executor refuses the task, so callers must handle a missing
            // future.
            return null;
        }
        // Cancels the task if it is still running shortly before the timeout elapses
        this.mainHandler.postDelayed(new FutureTimeoutTask(submit, runnable), j2);
        return submit;
    }

    /**
     * Asks the store for the purchase screen of the product. A refusal, timeout or lost connection
     * is reported to the purchases listener and returned.
     */
    @Override // com.android.launcher3.BillingClient
    public final BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Default for the not-ready path: without a bound service, the listener hears
        // SERVICE_DISCONNECTED.
        BillingResult result = BillingResults.SERVICE_DISCONNECTED;
        if (isReady()) {
            SkuDetails skuDetails = params.skuDetails;
            Bundle extras = new Bundle();
            extras.putString("playBillingLibraryVersion", this.version);
            Future<Bundle> future = submitWithTimeout(() -> this.service.getBuyIntentExtraParams(6,
                    this.appContext.getPackageName(), skuDetails.getSku(), skuDetails.getType(), null, extras), 5000L, null);
            try {
                // Waits the full 5000 ms while the main-thread task cancels at 4750 ms, so a
                // stalled call usually ends in CancellationException and maps to TIMEOUT.
                Bundle bundle = future.get(5000L, TimeUnit.MILLISECONDS);
                result = BillingLog.resultFromBundle(bundle, "BillingClient");
                // Only a zero response code leads to launching the intent, and that success path
                // returns here without notifying the listener.
                if (result.responseCode == 0) {
                    PendingIntent buyIntent = bundle.getParcelable("BUY_INTENT");
                    activity.startIntentSender(buyIntent.getIntentSender(), null, 0, 0, 0);
                    return result;
                }
            } catch (java.util.concurrent.TimeoutException | java.util.concurrent.CancellationException e) {
                result = BillingResults.TIMEOUT;
            } catch (Exception e) {
                BillingLog.warn("BillingClient", "Exception while launching billing flow: " + e);
                result = BillingResults.SERVICE_DISCONNECTED;
            }
        }
        this.loggerHelper.receiverState.listener.onPurchasesUpdated(result, null);
        return result;
    }

    @Override // com.android.launcher3.BillingClient
    public final boolean isReady() {
        // Ready only in state 2 and only with both the connection and the service set.
        return this.connectionState == 2 && this.serviceConnection != null && this.service != null;
    }

    public final BillingResult getConnectionResult() {
        int i = this.connectionState;
        // Only states 0 and 3 count as disconnected. For example, state 1 yields CONNECTED_RESULT
        // even though isReady would still refuse it.
        return (i == 0 || i == 3) ? BillingResults.DISCONNECTED_RESULT : BillingResults.CONNECTED_RESULT;
    }
}
