/*
 * Carries the outcome of a backup run as one of two final subclasses, so callers tell them apart
 * with instanceof.
 */
package com.android.launcher3;

import androidx.documentfile.provider.DocumentFile;

/** What a backup run gives: the written file (null when cancelled or on an I/O error), or the failure. */
public abstract class BackupResult {
    /**
     * Always null for Failure; Success stores whatever entry it was given.
     */
    public final DocumentFile entry;

    BackupResult(DocumentFile entry) {
        this.entry = entry;
    }

    public static final class Success<T extends DocumentFile> extends BackupResult {
        public Success(T entry) {
            super(entry);
        }
    }

    /**
     * The error keeps its specific Throwable type, so callers can read it without casting.
     */
    public static final class Failure<T extends Throwable> extends BackupResult {
        public final T error;

        public Failure(T error) {
            super(null);
            this.error = error;
        }
    }
}
