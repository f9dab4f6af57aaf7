package com.android.launcher3;

/**
 * A feature backed by the <code>measurement.upload.file_truncate_fix</code>
 * flag, which is off by default.
 */
public final class TruncateFixFlag implements Feature {

    /**
     * Created once when the class loads and shared by every instance. Reads false when the flag is
     * unset.
     */
    public static final Flag<Boolean> truncateFixFlag = new UriSettings(ConfigUris.forPackage("com.google.android.gms.measurement")).getBoolean("measurement.upload.file_truncate_fix", false);

    @Override
    public final boolean isEnabled() {
        return truncateFixFlag.get();
    }
}
