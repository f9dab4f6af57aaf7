package com.android.launcher3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Tracks the connection through connectionState and runs async work on a lazily created pool.
 */
public class BillingClientImpl extends BillingClient {
    public boolean canChangePrice;
    public ExecutorService executor;
    public boolean supportsSubscriptions;
    public BillingServiceConnection serviceConnection;
    public BillingStateListener listener;
    public boolean featureAvailable;
    public boolean featureUnavailable;
    public boolean connecting;
    public boolean serviceBound;
    public boolean pendingDisconnect;
    public int connectionState = 0;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int reconnectAttempts = 0;
    public final String version;
    public Context appContext;
    public BillingReceiverManager loggerHelper;
    public Context context;
    public boolean ready;

    public BillingClientImpl(String str, Context context, PurchasesUpdatedListener purchasesUpdatedListener) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        String str2;
        try {
            // Any failure to read VERSION_NAME by reflection falls back to the fixed string below.
            str2 = (String) Class.forName("com.android.billingclient.ktx.BuildConfig").getField("VERSION_NAME").get(null);
        } catch (Exception unused) {
            str2 = "3.0.2";
        }
        this.version = str2;
        this.appContext = context.getApplicationContext();
        this.loggerHelper = new BillingReceiverManager(this.appContext, purchasesUpdatedListener);
        this.context = context;
        // ready is set here whatever the connection does. isReady() does not read it.
        this.ready = true;
    }

    public static void postToMainThread(BillingClientImpl billingClientImpl, Runnable runnable) {
        Objects.requireNonNull(billingClientImpl);
        // Thread.interrupted() also clears the interrupt flag. An interrupted caller's runnable is
        // dropped.
        if (Thread.interrupted()) {
            return;
        }
        billingClientImpl.mainHandler.post(runnable);
    }

    public final <T> Future<T> submitWithTimeout(Callable<T> callable, long j, Runnable runnable) {
        // The delay is 95% of the timeout, e.g. 30000 ms gives 28500 ms.
        long j2 = (long) (j * 0.95d);
        // Built on the first submit and reused after that.
        if (this.executor == null) {
            this.executor = Executors.newFixedThreadPool(BillingUtils.THREAD_POOL_SIZE, new BillingThreadFactory(this));
        }
        Future<T> submit;
        try {
            submit = this.executor.submit(callable);
        } catch (Exception e) {
            String valueOf = String.valueOf(e);
            StringBuilder sb = new StringBuilder(valueOf.length() + 28);
            sb.append("Async task throws exception ");
            sb.append(valueOf);
            BillingUtils.logError("BillingClient", sb.toString());
            // A rejected submit returns null and posts no timeout task. Callers must handle null.
            return null;
        }
        // Cancels the task if it is still running shortly before the timeout elapses
        this.mainHandler.postDelayed(new FutureTimeoutTask(submit, runnable), j2);
        return submit;
    }

    @Override // com.android.launcher3.BillingClient
    public final boolean isReady() {
        // Ready only in state 2 and only with both the connection and the listener set.
        return this.connectionState == 2 && this.serviceConnection != null && this.listener != null;
    }

    public final BillingResult getConnectionResult() {
        int i = this.connectionState;
        // Only states 0 and 3 report disconnected. Every other state, 1 included, reports
        // connected.
        return (i == 0 || i == 3) ? BillingResults.DISCONNECTED_RESULT : BillingResults.CONNECTED_RESULT;
    }
}
