package com.android.launcher3;

/**
 * Holds the config items and the auto-load flag. The constructor token is accepted but not stored.
 */
public abstract class ApiCall<A extends ServiceApi.Client, ResultT> {

    public static class Builder<A extends ServiceApi.Client, ResultT> {

        public ClientCall<A, TaskResultSource<ResultT>> pending;

        public Builder(ConstructorToken token) {}
    }

    public final ConfigItem[] features;
    public final boolean autoLoad;

    public ApiCall(ConfigItem[] features, boolean autoLoad, ConstructorToken token) {
        this.features = features;
        this.autoLoad = autoLoad;
    }
}
