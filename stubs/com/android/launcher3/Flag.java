// Stand-in: a renamed piece of play-services-measurement (a phenotype flag; the phenotype provider is not read here, so get() answers the default), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class Flag<T> {
    public static final Object Companion = new Object();
    public static final AtomicInteger globalVersion = new AtomicInteger();
    public final UriSettings settings;
    public final String name;
    public final T defaultValue;

    public Flag(UriSettings settings, String name, T defaultValue, boolean unused, Object validator) {
        this.settings = settings;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final String getName() {
        return name;
    }

    public abstract T parseValue(Object value);

    public T get() {
        return defaultValue;
    }
}
