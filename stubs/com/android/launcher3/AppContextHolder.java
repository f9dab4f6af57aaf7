// Stand-in: a renamed piece of firebase-common / firebase-crashlytics (the app context they hold), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.Context;

import java.util.concurrent.Executor;

public class AppContextHolder {
    public final Context context;
    public final String buildId;
    public final Environment environment;
    public final Object cache;
    public final Executor executor;
    public boolean deleted;

    public AppContextHolder(Context context, String buildId, Environment environment, Object cache, Executor executor) {
        this.context = context;
        this.buildId = buildId;
        this.environment = environment;
        this.cache = cache;
        this.executor = executor;
    }

    public void ensureActive() {
        if (deleted) throw new IllegalStateException("FirebaseApp was deleted");
    }

    public static final class Environment {
        public final String appInsightsVersion;

        public Environment(String appInsightsVersion) {
            this.appInsightsVersion = appInsightsVersion;
        }
    }
}
