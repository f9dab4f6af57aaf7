/*
 * Shared filename filter that accepts names starting with "event" and not ending in "_". For
 * example, "event1" passes and "event1_" does not.
 */
package com.android.launcher3;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    public static final EventFileFilter INSTANCE = new EventFileFilter();

    @Override // java.io.FilenameFilter
    public boolean accept(File file, String str) {
        Charset charset = ReportFileStore.CHARSET;
        return str.startsWith("event") && !str.endsWith("_");
    }
}
