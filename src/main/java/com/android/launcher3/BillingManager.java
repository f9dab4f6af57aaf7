/*
 * Wraps a Play billing client for a single in-app product: it connects, gets purchases either from
 * a purchase update or from a blocking query, checks the first matching purchase's signature with
 * bcrypt against a value stored in preferences, and posts a passing purchase to a validation
 * server. querySkuDetails and connectAndQueryPurchases run their work at once when the client is
 * ready, or hand it as a listener to startConnection, which stores a fresh BillingClientImpl in
 * the shared billingClient field and binds to the Play billing service. onPurchasesUpdated is the
 * client's purchase listener and sends successful updates into handlePurchases. When no purchase
 * is accepted, refreshKeyService stores a version in App and then marks the app initialized,
 * reloads the launcher, or restarts LauncherKeyService.
 */
package com.android.launcher3;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import at.favre.lib.bytes.Bytes;
import at.favre.lib.crypto.bcrypt.BCrypt;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import projekt.launcher.App;
import projekt.launcher.providers.LauncherKeyService;

public final class BillingManager implements PurchasesUpdatedListener {
    /**
     * Used to build every new client and to show toasts; the constructor rejects null.
     */
    public final Context context;

    /**
     * Replaced on each startConnection call; every reader treats null as an unset lateinit
     * property and throws.
     */
    public BillingClient billingClient;

    /**
     * Set by querySkuDetails and recreated 500 ms after a successful purchase update; while null,
     * nothing is recreated.
     */
    public Activity activity;

    public BillingManager(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(7355497822215807588L));
        this.context = context;
    }

    /**
     * Ends the billing connection first, then picks the version to store: a fixed decoded value
     * when both decoded comparisons fail, ConstantsHolder2.NAME when i equals another decoded
     * value, otherwise i unchanged. The stored value and the key-app check then decide between the
     * initialize, reload and service-restart paths.
     */
    public final void refreshKeyService(int i) {
        App.Companion companion = App.Companion;
        App app = companion.getApp();
        // endConnection throws when billingClient is null, so a client must have been set before
        // this is called.
        endConnection();
        Application application = companion.getApp();
        application.getPackageManager().getInstallerPackageName(application.getPackageName());
        if (!Intrinsics.areEqual("com.android.vending", StringDecoder.decode(7355497534452998756L))
                && !Intrinsics.areEqual("com.android.vending", StringDecoder.decode(7355497448553652836L))) {
            // Integer.parseInt throws NumberFormatException if the decoded text is not a decimal
            // integer, and that exception leaves this method.
            i = Integer.parseInt(StringDecoder.decode(7355497298229797476L));
        } else if (Integer.parseInt(StringDecoder.decode(7355497336884503140L)) == i) {
            Objects.requireNonNull(ConstantsHolder2.INSTANCE);
            i = Integer.parseInt(ConstantsHolder2.NAME);
        }
        // Written before the key-app check so that the branch below reads the value just chosen.
        app.storedVersion = i;
        String keyPackageName = KeyApp.PACKAGE_NAME;
        // Stays false when the package is missing (the NameNotFoundException is swallowed), when
        // it is disabled, or when the comparison fails.
        boolean keyAppInstalled = false;
        try {
            PackageManager packageManager = ((App) App.Companion.getApp()).getPackageManager();
            String packageName = KeyApp.PACKAGE_NAME;
            if (packageManager.getApplicationInfo(packageName, 0).enabled) {
                packageManager.getInstallerPackageName(packageName);
                if (Intrinsics.areEqual("com.android.vending", StringDecoder.decode(7355497255280124516L))) {
                    keyAppInstalled = true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Without the key app, the first result only marks the app initialized; later ones reload
        // the launcher.
        if (!keyAppInstalled) {
            // The first call only sets the flag; every later call reloads the launcher.
            if (!app.hasInitialized) {
                app.hasInitialized = true;
            } else {
                companion.reloadLauncher();
            }
        } else {
            // The service is restarted only when the stored version differs from
            // ConstantsHolder2.NAME and the app has not initialized yet; otherwise this branch
            // does nothing.
            int storedVersion = app.storedVersion;
            Objects.requireNonNull(ConstantsHolder2.INSTANCE);
            if (storedVersion != Integer.parseInt(ConstantsHolder2.NAME) && !app.hasInitialized) {
                Intent intent;
                try {
                    // A NullPointerException here means no App instance is available, so nothing
                    // is stopped or started.
                    intent = new Intent((App) App.Companion.getApp(), LauncherKeyService.class);
                } catch (NullPointerException e) {
                    return;
                }
                // Stopping first means a running instance is torn down before this intent is
                // delivered; a failed stop is ignored and the start still runs.
                try {
                    ((App) App.Companion.getApp()).stopService(intent);
                } catch (Exception e) {
                }
                try {
                    Context value = (App) App.Companion.getApp();
                    // From API 26 on, a service started from the background must go through
                    // startForegroundService, and that service then has to call startForeground.
                    if (Build.VERSION.SDK_INT >= 26) {
                        value.startForegroundService(intent);
                    } else {
                        value.startService(intent);
                    }
                } catch (NullPointerException e) {
                }
            }
        }
    }

    /**
     * With a ready client, owned purchases are queried at once through handlePurchases(null);
     * otherwise the method reconnects and queries only when setup reports code 0 (OK). A failed
     * setup or a disconnect queries nothing.
     */
    public final void connectAndQueryPurchases() {
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            if (billingClient.isReady()) {
                handlePurchases(null);
            } else {
                startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingServiceDisconnected() {
                    }

                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(7355503641896493668L));
                        if (billingResult.responseCode == 0) {
                            BillingManager.this.handlePurchases(null);
                        }
                    }
                });
            }
        } else {
            // This call always throws; the throw after it only ends the branch.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(7355499389878870628L));
            throw null;
        }
    }

    /**
     * The retry of the purchase-state dialog: owned purchases are checked and sent for validation
     * again.
     */
    public final void retryClaimPurchasesToSesame() {
        connectAndQueryPurchases();
    }

    /**
     * Routes Play Billing response codes: 0 (OK) goes to handlePurchases, 1 (user cancelled) shows
     * a toast and ends the connection, and the listed error codes show a toast with the code. Code
     * 7 (item already owned) and any other code fall to default and do nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, StringDecoder.decode(7355499750656123492L));
        switch (billingResult.responseCode) {
            case -2:
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            // The error text is formatted with the response code as its only argument, so code 3
            // fills the resource's placeholder with 3.
            case 8: {
                Context context = this.context;
                String string = context.getString(projekt.launcher.R.string.iap_error);
                Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(7355499720591352420L));
                String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(billingResult.responseCode)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(7355499557382595172L));
                Toast.makeText(context, format, Toast.LENGTH_LONG).show();
                break;
            }
            // The activity recreation is posted to the main looper 500 ms later and does not wait
            // for the server validation, which handlePurchases only enqueues.
            case 0: {
                handlePurchases(list);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        Activity activity = BillingManager.this.activity;
                        if (activity != null) {
                            activity.recreate();
                        }
                    }
                }, 500L);
                break;
            }
            case 1:
                Toast.makeText(this.context, projekt.launcher.R.string.iap_cancelled, Toast.LENGTH_LONG).show();
                // After this the old client is in state 3 and cannot be reused; the next connect
                // builds a new one.
                endConnection();
                break;
            default:
                break;
        }
    }

    /**
     * With a list, the list is scanned; with null, owned purchases are queried from the client,
     * blocking for up to 5 s. Only the first purchase that matches the product id and is not
     * pending is handled, and the method then returns; if none matches, refreshKeyService runs.
     * Any throwable is rethrown unchecked.
     */
    public final void handlePurchases(List<Purchase> list) {
        try {
            // Put in place of a null token or order id so the request still carries both keys.
            JsonElement jsonNull = JsonNull.INSTANCE;
            if (list != null) {
                for (Purchase purchase : list) {
                    if (Intrinsics.areEqual(StringDecoder.decode(7355499329749328484L), purchase.json.optString("productId"))
                            && (purchase.json.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                        Intrinsics.checkNotNullParameter(purchase, StringDecoder.decode(7355502761428197988L));
                        Charset forName = StandardCharsets.UTF_8;
                        String signature = purchase.getSignature();
                        Intrinsics.checkNotNullExpressionValue(signature, StringDecoder.decode(7355502722773492324L));
                        char[] charArray = signature.toCharArray();
                        Intrinsics.checkNotNullExpressionValue(charArray, StringDecoder.decode(7355502417830814308L));
                        // checkNotNull throws if the preference lookup returns null.
                        String string = App.Companion.getSesameHelper().getPreferences().getString(StringDecoder.decode(7355496855848165988L), StringDecoder.decode(7355496800013591140L));
                        Intrinsics.checkNotNull(string);
                        char[] charArray2 = string.toCharArray();
                        Intrinsics.checkNotNullExpressionValue(charArray2, StringDecoder.decode(7355502009808921188L));
                        byte[] signatureBytes = null;
                        byte[] keyBytes = null;
                        BCrypt.Result x;
                        try {
                            // The signature is the password and the stored preference value is the
                            // bcrypt hash it is verified against; both are turned into UTF-8
                            // bytes.
                            signatureBytes = Bytes.from(charArray, forName).array();
                            keyBytes = Bytes.from(charArray2, forName).array();
                            // A stored key that is no bcrypt hash gives a failed result (not an
                            // exception), so it leads to the refresh branch.
                            x = BCrypt.verifyer().verify(signatureBytes, keyBytes);
                        } finally {
                            // Runs even when verify throws, so both byte arrays are wiped;
                            // wrapNullSafe covers an array that was never assigned because
                            // conversion failed first.
                            Bytes.wrapNullSafe(signatureBytes).mutable().secureWipe();
                            Bytes.wrapNullSafe(keyBytes).mutable().secureWipe();
                        }
                        // A failed signature check refreshes the key service. A passing one sends
                        // the token and order id for server validation, and PurchaseResultHandler
                        // handles the reply.
                        if (!x.verified) {
                            refreshKeyService(Integer.parseInt(StringDecoder.decode(7355501833715262052L)));
                        } else {
                            Objects.requireNonNull(this);
                            final JsonObject purchaseValidationRequest = new JsonObject();
                            String tokenKey = StringDecoder.decode(7355498891662664292L);
                            String str = purchase.getPurchaseToken();
                            purchaseValidationRequest.add(tokenKey, str == null ? jsonNull : new JsonPrimitive(str));
                            String orderIdKey = StringDecoder.decode(7355498857302925924L);
                            String orderId = purchase.getOrderId();
                            purchaseValidationRequest.add(orderIdKey, orderId != null ? new JsonPrimitive(orderId) : jsonNull);
                            Retrofit.Builder builder = new Retrofit.Builder();
                            // A new Retrofit instance is built for every validated purchase.
                            builder.baseUrl(StringDecoder.decode(7355498814353252964L));
                            GsonConverterFactory converterFactory = GsonConverterFactory.create();
                            builder.addConverterFactory(converterFactory);
                            // enqueue sends the request asynchronously, so this method returns
                            // before any reply arrives.
                            builder.build().create(PurchaseValidationApi.class).validate(purchaseValidationRequest)
                                    .enqueue(new PurchaseResultHandler(this, purchase));
                        }
                        // Returns after the first matching purchase whether or not it verified, so
                        // later purchases are never checked and the refresh below is not reached.
                        return;
                    }
                }
            } else {
                BillingClient billingClient2 = this.billingClient;
                if (billingClient2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(7355499295389590116L));
                    throw null;
                }
                String skuType = StringDecoder.decode(7355499235260047972L);
                BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient2;
                Purchase.PurchasesResult queryPurchases;
                // A client that is not ready yields a SERVICE_DISCONNECTED result with no
                // purchases, so the scan is skipped and the method falls through to
                // refreshKeyService.
                if (!billingClientImpl.isReady()) {
                    BillingResult billingResult = BillingResults.SERVICE_DISCONNECTED;
                    queryPurchases = new Purchase.PurchasesResult(billingResult, null);
                } else if (TextUtils.isEmpty(skuType)) {
                    BillingLog.warn("BillingClient", "Please provide a valid SKU type.");
                    BillingResult billingResult = BillingResults.INVALID_SKU_TYPE;
                    queryPurchases = new Purchase.PurchasesResult(billingResult, null);
                } else {
                    // Blocks the calling thread for up to 5000 ms. A timeout or cancellation gives
                    // a TIMEOUT result, and any other exception gives INTERNAL_ERROR; both carry
                    // no purchases.
                    Future future = billingClientImpl.submitWithTimeout(new QueryPurchasesTask(billingClientImpl, skuType), 5000L, null);
                    try {
                        queryPurchases = (Purchase.PurchasesResult) future.get(5000L, TimeUnit.MILLISECONDS);
                    } catch (TimeoutException | CancellationException e) {
                        BillingResult billingResult = BillingResults.TIMEOUT;
                        queryPurchases = new Purchase.PurchasesResult(billingResult, null);
                    } catch (Exception e) {
                        BillingResult billingResult = BillingResults.INTERNAL_ERROR;
                        queryPurchases = new Purchase.PurchasesResult(billingResult, null);
                    }
                }
                Intrinsics.checkNotNullExpressionValue(queryPurchases, StringDecoder.decode(7355499209490244196L));
                Iterable list2 = queryPurchases.purchases;
                // A null purchase list skips the scan and leads to refreshKeyService.
                if (list2 != null) {
                    for (Purchase purchase : (Iterable<Purchase>) list2) {
                        String productId = StringDecoder.decode(7355498990446912100L);
                        Intrinsics.checkNotNullExpressionValue(purchase, StringDecoder.decode(7355498956087173732L));
                        // Same match as the list path: the decoded product id and any
                        // purchaseState other than 4.
                        if (Intrinsics.areEqual(productId, purchase.json.optString("productId"))
                                && (purchase.json.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                            Intrinsics.checkNotNullParameter(purchase, StringDecoder.decode(7355502761428197988L));
                            Charset forName2 = StandardCharsets.UTF_8;
                            String signature2 = purchase.getSignature();
                            Intrinsics.checkNotNullExpressionValue(signature2, StringDecoder.decode(7355502722773492324L));
                            char[] charArray3 = signature2.toCharArray();
                            Intrinsics.checkNotNullExpressionValue(charArray3, StringDecoder.decode(7355502417830814308L));
                            String string2 = App.Companion.getSesameHelper().getPreferences().getString(StringDecoder.decode(7355496855848165988L), StringDecoder.decode(7355496800013591140L));
                            Intrinsics.checkNotNull(string2);
                            char[] charArray4 = string2.toCharArray();
                            Intrinsics.checkNotNullExpressionValue(charArray4, StringDecoder.decode(7355502009808921188L));
                            byte[] signatureBytes = null;
                            byte[] keyBytes = null;
                            BCrypt.Result x2;
                            try {
                                signatureBytes = Bytes.from(charArray3, forName2).array();
                                keyBytes = Bytes.from(charArray4, forName2).array();
                                x2 = BCrypt.verifyer().verify(signatureBytes, keyBytes);
                            } finally {
                                Bytes.wrapNullSafe(signatureBytes).mutable().secureWipe();
                                Bytes.wrapNullSafe(keyBytes).mutable().secureWipe();
                            }
                            // As in the list path, a failed bcrypt check refreshes the key service
                            // and a passing one is sent for server validation.
                            if (!x2.verified) {
                                refreshKeyService(Integer.parseInt(StringDecoder.decode(7355501833715262052L)));
                            } else {
                                Objects.requireNonNull(this);
                                final JsonObject purchaseValidationRequest2 = new JsonObject();
                                String tokenKey = StringDecoder.decode(7355498891662664292L);
                                String str2 = purchase.getPurchaseToken();
                                purchaseValidationRequest2.add(tokenKey, str2 == null ? jsonNull : new JsonPrimitive(str2));
                                String orderIdKey = StringDecoder.decode(7355498857302925924L);
                                String orderId2 = purchase.getOrderId();
                                purchaseValidationRequest2.add(orderIdKey, orderId2 != null ? new JsonPrimitive(orderId2) : jsonNull);
                                Retrofit.Builder builder2 = new Retrofit.Builder();
                                builder2.baseUrl(StringDecoder.decode(7355498814353252964L));
                                GsonConverterFactory converterFactory2 = GsonConverterFactory.create();
                                builder2.addConverterFactory(converterFactory2);
                                builder2.build().create(PurchaseValidationApi.class).validate(purchaseValidationRequest2)
                                        .enqueue(new PurchaseResultHandler(this, purchase));
                            }
                            // Ends the method after the first matching queried purchase, as in the
                            // list path.
                            return;
                        }
                    }
                }
            }
            // Reached for an empty or null list, a failed query, or when no purchase matches the
            // product or every match is pending.
            refreshKeyService(Integer.parseInt(StringDecoder.decode(7355498917432468068L)));
        } catch (Throwable t) {
            // Checked throwables are rethrown unchanged, without being wrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * Saves the activity, builds a deferred details query for one decoded SKU, and runs it now if
     * the client is ready or after a setup that returns code 0, through ConnectedCallbackAdapter.
     */
    public final void querySkuDetails(Activity activity2) {
        Intrinsics.checkNotNullParameter(activity2, StringDecoder.decode(7355499849440371300L));
        activity = activity2;

        // Reads billingClient when it is invoked, not when it is created, so after startConnection
        // it uses the client that call stored.
        class SkuDetailsQuery extends Lambda<Unit> implements Function0<Unit> {
            SkuDetailsQuery() {
                super(0);
            }

            @Override
            public Unit invoke() {
                final List<String> skus = CollectionsKt.listOf(StringDecoder.decode(7355503040601072228L));
                ArrayList arrayList = new ArrayList(skus);
                String skuType = StringDecoder.decode(7355503006241333860L);
                StringDecoder.decode(7355502980471530084L);
                BillingClient billingClient = BillingManager.this.billingClient;
                if (billingClient != null) {
                    SkuDetailsHandler handler = new SkuDetailsHandler(BillingManager.this);
                    BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient;
                    BillingResult billingResult;
                    // When the client is not ready, the handler receives SERVICE_DISCONNECTED with
                    // a null list on this thread, and no task is submitted.
                    if (!billingClientImpl.isReady()) {
                        billingResult = BillingResults.SERVICE_DISCONNECTED;
                        handler.onSkuDetailsResponse(billingResult, (List) null);
                    } else if (TextUtils.isEmpty(skuType)) {
                        BillingLog.warn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                        billingResult = BillingResults.INVALID_SKU_TYPE;
                        handler.onSkuDetailsResponse(billingResult, (List) null);
                    } else {
                        ArrayList arrayList2 = new ArrayList();
                        // An empty SKU throws IllegalArgumentException before any task is
                        // submitted.
                        for (String str : (ArrayList<String>) arrayList) {
                            if (TextUtils.isEmpty(str)) {
                                throw new IllegalArgumentException("SKU must be set.");
                            }
                            arrayList2.add(new SkuItem(str));
                        }
                        // The task gets 30000 ms, and SkuDetailsTimeout wraps the same handler. A
                        // null future means submission failed, and the handler then gets the
                        // client's connection result.
                        if (billingClientImpl.submitWithTimeout(new QuerySkuDetailsTask(billingClientImpl, skuType, arrayList2, handler), 30000L,
                                new SkuDetailsTimeout(handler)) == null) {
                            billingResult = billingClientImpl.getConnectionResult();
                            handler.onSkuDetailsResponse(billingResult, (List) null);
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(7355497787856069220L));
                    throw null;
                }
                return Unit.INSTANCE;
            }
        }
        Function0<Unit> queryProductDetails = new SkuDetailsQuery();

        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            if (billingClient.isReady()) {
                queryProductDetails.invoke();
            } else {
                startConnection(new ConnectedCallbackAdapter(queryProductDetails));
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(7355499810785665636L));
            throw null;
        }
    }

    /**
     * Always builds and stores a new BillingClientImpl, replacing the previous one without ending
     * it. Then it reports CONNECTING or SERVICE_DISCONNECTED for states 1 and 3. Otherwise it
     * binds to the Play billing service and leaves the listener with BillingServiceConnection, or
     * reports BILLING_UNAVAILABLE when binding is not possible.
     */
    public final void startConnection(BillingClientStateListener billingClientStateListener) {
        try {
            Intrinsics.checkNotNullParameter(billingClientStateListener, StringDecoder.decode(7355500347656577636L));
            Context context = this.context;
            if (context != null) {
                BillingClientImpl newClient = new BillingClientImpl(null, context, this);
                Intrinsics.checkNotNullExpressionValue(newClient, StringDecoder.decode(7355500309001871972L));
                billingClient = newClient;
                // If the new client already reports ready, the method returns without calling the
                // listener, so the caller's queued work does not run.
                if (!newClient.isReady()) {
                    // Reads the field again, which now holds the client stored just above.
                    BillingClient billingClient2 = this.billingClient;
                    if (billingClient2 != null) {
                        BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient2;
                        if (billingClientImpl.isReady()) {
                            BillingLog.verbose("BillingClient", "Service connection is valid. No need to re-initialize.");
                            billingClientStateListener.onBillingSetupFinished(BillingResults.ALREADY_CONNECTED);
                            return;
                        }
                        int i = billingClientImpl.connectionState;
                        if (i == 1) {
                            BillingLog.warn("BillingClient", "Client is already in the process of connecting to billing service.");
                            billingClientStateListener.onBillingSetupFinished(BillingResults.CONNECTING);
                            return;
                        } else if (i == 3) {
                            BillingLog.warn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                            billingClientStateListener.onBillingSetupFinished(BillingResults.SERVICE_DISCONNECTED);
                            return;
                        } else {
                            // State 1 marks the client as connecting before the asynchronous bind.
                            billingClientImpl.connectionState = 1;
                            BillingReceiverManager manager = billingClientImpl.loggerHelper;
                            PurchaseBroadcastReceiver registration = manager.receiverState;
                            Context context2 = manager.context;
                            IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                            // The registered flag keeps the purchases-updated receiver from being
                            // registered twice.
                            if (!registration.registered) {
                                context2.registerReceiver(registration.manager.receiverState, intentFilter);
                                registration.registered = true;
                            }
                            BillingLog.verbose("BillingClient", "Starting in-app billing setup.");
                            billingClientImpl.serviceConnection = new BillingServiceConnection(billingClientImpl, billingClientStateListener);
                            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                            intent.setPackage("com.android.vending");
                            List<ResolveInfo> queryIntentServices = billingClientImpl.appContext.getPackageManager().queryIntentServices(intent, 0);
                            // Only the first resolved service is considered, and it must belong to
                            // com.android.vending and have a class name.
                            if (!(queryIntentServices == null || queryIntentServices.isEmpty())) {
                                ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                                if (serviceInfo != null) {
                                    String str = serviceInfo.packageName;
                                    String str2 = serviceInfo.name;
                                    if ("com.android.vending".equals(str) && str2 != null) {
                                        ComponentName componentName = new ComponentName(str, str2);
                                        Intent intent2 = new Intent(intent);
                                        intent2.setComponent(componentName);
                                        intent2.putExtra("playBillingLibraryVersion", billingClientImpl.version);
                                        // Flag 1 is Context.BIND_AUTO_CREATE. On success the
                                        // listener is not called here; it was handed to the
                                        // service connection above.
                                        if (billingClientImpl.appContext.bindService(intent2, billingClientImpl.serviceConnection, 1)) {
                                            BillingLog.verbose("BillingClient", "Service was bonded successfully.");
                                            return;
                                        } else {
                                            BillingLog.warn("BillingClient", "Connection to Billing service is blocked.");
                                        }
                                    } else {
                                        BillingLog.warn("BillingClient", "The device doesn't have valid Play Store.");
                                    }
                                }
                            }
                            // Reached when no service resolves, the package or name is wrong, or
                            // the bind is refused; the state goes back to 0 before
                            // BILLING_UNAVAILABLE is reported.
                            billingClientImpl.connectionState = 0;
                            BillingLog.verbose("BillingClient", "Billing service unavailable on device.");
                            billingClientStateListener.onBillingSetupFinished(BillingResults.BILLING_UNAVAILABLE);
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(7355500029828997732L));
                        throw null;
                    }
                } else {
                    return;
                }
            } else {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Acts only on a ready client, so a client that is still connecting is left bound. It
     * unregisters the receiver, detaches the listener, unbinds if a service was obtained and stops
     * the executor. A null billingClient throws.
     */
    public final void endConnection() {
        BillingClient billingClient2 = this.billingClient;
        if (billingClient2 != null) {
            if (billingClient2.isReady()) {
                BillingClient billingClient3 = this.billingClient;
                if (billingClient3 != null) {
                    BillingClientImpl billingClientImpl = (BillingClientImpl) billingClient3;
                    Objects.requireNonNull(billingClientImpl);
                    try {
                        billingClientImpl.loggerHelper.unregister();
                        BillingServiceConnection connection = billingClientImpl.serviceConnection;
                        if (connection != null) {
                            // Clearing the listener under the connection's lock and setting
                            // disconnected stops later callbacks on that connection from reaching
                            // the old listener.
                            synchronized (connection.lock) {
                                connection.listener = null;
                                connection.disconnected = true;
                            }
                        }
                        // Unbinds only when a service was actually obtained; otherwise the
                        // connection reference is kept and only service is cleared.
                        if (!(billingClientImpl.serviceConnection == null || billingClientImpl.service == null)) {
                            BillingLog.verbose("BillingClient", "Unbinding from service.");
                            billingClientImpl.appContext.unbindService(billingClientImpl.serviceConnection);
                            billingClientImpl.serviceConnection = null;
                        }
                        billingClientImpl.service = null;
                        ExecutorService executorService = billingClientImpl.executor;
                        if (executorService != null) {
                            // shutdownNow interrupts running billing tasks, such as a pending
                            // purchases query, and drops queued ones.
                            executorService.shutdownNow();
                            billingClientImpl.executor = null;
                        }
                    } catch (Exception e) {
                        BillingLog.warn("BillingClient", "There was an exception while ending connection: " + String.valueOf(e));
                    } finally {
                        // Set in finally, so even a failed teardown leaves the client marked
                        // closed (3) and not reusable.
                        billingClientImpl.connectionState = 3;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(7355499909569913444L));
                    throw null;
                }

            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(7355499969699455588L));
            throw null;
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, passes out. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t); the method
        // never returns.
        throw (T) thrown;
    }

    /**
     * One JSON POST against the decoded base URL; the Gson converter turns the reply body into a
     * VerificationResult.
     */
    public interface PurchaseValidationApi {
        @POST(value = "/v1/launcher/validate")
        @Headers(value = "Content-Type: application/json")
        Call<VerificationResult> validate(@Body JsonObject purchaseValidationRequest);
    }
}
