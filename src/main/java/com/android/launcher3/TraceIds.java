package com.android.launcher3;

public interface TraceIds {

    /**
     * Returns the initial value of {@link #START_TOKEN}.
     */
    static int createStartToken() {
        // Fixes START_TOKEN at 0 when the interface is initialised.
        return 0;
    }

    /**
     * The starting token value.
     */
    int START_TOKEN = createStartToken();
}
