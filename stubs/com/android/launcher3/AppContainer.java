// Stand-in: a renamed piece of firebase-common (FirebaseApp and its component runtime), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.HashMap;
import java.util.Map;

public final class AppContainer {
    private static final AppContainer INSTANCE = new AppContainer();
    public final Components componentRuntime = new Components();

    public static AppContainer getInstance() {
        return INSTANCE;
    }

    public void initialize() {
    }

    public static final class Components {
        /**
         * This map is never filled, so get always returns null, unlike Firebase's component
         * runtime.
         */
        private final Map<Class<?>, Object> components = new HashMap<>();

        public <T> T get(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
