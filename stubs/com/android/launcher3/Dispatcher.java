// Stand-in: a renamed piece of play-services-base (GoogleApiManager and its client connections), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Handler;

import com.google.android.gms.common.api.Api;

import java.util.HashMap;
import java.util.Map;

public class Dispatcher {
    public Handler handler;

    public static class Request<O> {
        public final Map<ListenerContainer.Key<?>, ListenerRegistration> listeners = new HashMap<>();
        public Api.AnyClient clientHandle;
        public Api.Client target;
        public Logger logger;
    }

    public interface Logger {
        void log(String message);
    }
}
