/*
 * Immutable result holding a host, a status, settings, a label and a token, with the
 * implementation behind these abstract getters generated by AutoValue.
 */
package com.android.launcher3;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ConfigResult {

    public enum Status2 {
        OK,
        BAD_CONFIG
    }

    public abstract String getHost();

    public abstract Status2 getStatus();

    public abstract Settings getSettings();

    public abstract String getLabel();

    public abstract String getToken();
}
