/*
 * Fills a static table, sized to the number of MethodToInvoke constants, that turns a constant's
 * ordinal into a case number from 1 to 7.
 */
package com.android.launcher3;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Maps the ordinals of {@link GeneratedMessageLite.MethodToInvoke} to switch case numbers.
 */
public final class SwitchMapHolder {
    /**
     * The table is indexed by ordinal, and any entry that is never assigned stays 0.
     */
    public static final int[] caseByOrdinal = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each store is guarded on its own, so a NoSuchFieldError skips only that one entry.
        try {
            caseByOrdinal[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            caseByOrdinal[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
