// Stand-in: a renamed piece of play-services-base (the sign-in api's client builder), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import com.google.android.gms.common.api.Api;

public final class SignInApi {
    public static Api.AbstractClientBuilder<SignInClient, EmptyState> clientBuilder = new Api.AbstractClientBuilder<SignInClient, EmptyState>() {
    };
}
