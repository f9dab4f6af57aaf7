// Stand-in: a renamed piece of play-services-measurement (the hub its components share), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.atomic.AtomicInteger;

public class ComponentHost implements ScheduleHost {
    public int instanceCount;
    public final AtomicInteger initCount = new AtomicInteger();
    public Context appContext;
    public String name;
    public Clock clock = DefaultClock.getInstance();
    public Object adContext;
    public CacheSettings cacheSettings = new CacheSettings();
    public Scheduler scheduler;
    public Logger logger;
    public Prefs preferences;

    @Override
    public Context getContext() {
        return appContext;
    }

    @Override
    public Clock getClock() {
        return clock;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }
}
