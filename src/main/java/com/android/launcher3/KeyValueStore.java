/*
 * Contract for a closable record store that supports lookup with a default, bulk puts and deletes,
 * key listing, a size and per-key timestamps.
 */
package com.android.launcher3;

import java.io.Closeable;

public interface KeyValueStore
	extends Closeable{

	boolean contains(Record key);

	StoredRecord get(Record key, RecordPayload defaultStorage);

	Iterable<StoredRecord> getAll(Record timestampKey);

	long getTimestamp(Record timestampKey);

	Iterable<Record> keys();

	void putAll(Iterable<StoredRecord> puts);

	void setTimestamp(Record timestampKey, long coordinates);

	void deleteAll(Iterable<StoredRecord> deletes);

	int size();
	}
