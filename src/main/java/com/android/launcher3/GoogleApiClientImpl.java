/*
 * A sign-in callback object that drives a sign-in client through connection events. The
 * constructor captures the context and handler, takes the required scopes from the client settings
 * and picks the shared default builder. A successful connection starts sign-in with this object as
 * callback, a suspension disconnects the client, and a failure is forwarded to the result
 * listener. signInClient and resultListener are not set by the constructor and must be assigned
 * before any callback fires.
 */
package com.android.launcher3;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.api.Scope;

import java.util.Set;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

public final class GoogleApiClientImpl extends SignInCallbacksStub
    implements ConnectionCallbacks, ConnectionFailedListener {

    public final Api.AbstractClientBuilder<? extends SignInClient, EmptyState> clientBuilder;
    public final Context context;
    public SignInResultListener resultListener;
    public SignInClient signInClient;
    public ClientSettings clientSettings;
    public Set<Scope> scopes;
    /**
     * Because this field is static, each new instance takes whichever builder is stored here at
     * construction time; changing it later leaves existing instances unaffected.
     */
    public static Api.AbstractClientBuilder<? extends SignInClient, EmptyState> defaultClientBuilder =
        SignInApi.clientBuilder;

    public final Handler handler;

    public GoogleApiClientImpl(Context context, Handler handler, ClientSettings clientSettings) {
        Api.AbstractClientBuilder<? extends SignInClient, EmptyState>
            builder = defaultClientBuilder;
        this.context = context;
        this.handler = handler;
        // Null settings fail here, before getRequiredScopes would dereference them.
        Preconditions.checkNotNull(clientSettings, "ClientSettings must not be null");
        this.clientSettings = clientSettings;
        this.scopes = clientSettings.getRequiredScopes();
        this.clientBuilder = builder;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.signInClient.signIn(this);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        this.signInClient.disconnect();
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ((ApiManager.ClientConnection) this.resultListener).onSignInFailed(connectionResult);
    }
}
