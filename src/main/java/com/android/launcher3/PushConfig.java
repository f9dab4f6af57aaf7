package com.android.launcher3;

import com.google.auto.value.AutoValue;

/**
 * Push configuration.
 */
@AutoValue
public abstract class PushConfig {

    /**
     * Returns the identity settings of this configuration.
     */
    public abstract TapActionSettings getIdentity();

    /**
     * Returns the PushProvider of this configuration.
     */
    public abstract PushProvider getProvider();

    /**
     * Providers that provide a push solution
     */
    public enum PushProvider {
        /**
         * Each constant passes an id, but the constructor discards it, so only the name and
         * ordinal are kept.
         */
        UNKNOWN(0),

        // Based on Firebase
        ANDROID_FIREBASE(23);

        PushProvider(int newId) {
        }
    }
}
