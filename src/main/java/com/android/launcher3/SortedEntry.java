/*
 * Mutable map entry ordered by its key, with equals and hashCode following the Map.Entry contract
 * so that it matches any entry holding the same key and value. setValue changes the value only
 * after the owner's checkMutable call returns.
 */
package com.android.launcher3;

import java.util.Map;

public final class SortedEntry
	implements Comparable, Map.Entry{

	public final EntryOwner owner;
	public final Comparable key;
	public Object value;

	public SortedEntry(EntryOwner delegate, Comparable key, Object value) {
		this.owner = delegate;
		this.key = key;
		this.value = value;
	}

	@SuppressWarnings("unchecked")
	public SortedEntry(EntryOwner delegate, Map.Entry entry) {
		this(delegate, (Comparable)entry.getKey(), entry.getValue());
	}

	@Override
	@SuppressWarnings("unchecked")
	public final int compareTo(Object o) {
		// Compares keys only; the argument must be a SortedEntry and this key non-null, or the
		// call throws.
		return key.compareTo(((SortedEntry)o).key);
	}

	@Override
	public final boolean equals(Object o) {
		if(o == this) {
			return true;
		}

		if(!(o instanceof Map.Entry)) {
			return false;
		}

		final Map.Entry entry = (Map.Entry)o;
		return (key == null ? entry.getKey() == null : key.equals(entry.getKey())) &&
			(value == null ? entry.getValue() == null : value.equals(entry.getValue()));
	}

	@Override
	public final Object getKey() {
		return key;
	}

	@Override
	public final Object getValue() {
		return value;
	}

	@Override
	public final int hashCode() {
		final int keyHash = key == null ? 0 : key.hashCode();
		final int valHash = value == null ? 0 : value.hashCode();
		return keyHash ^ valHash;
	}

	@Override
	public final Object setValue(Object value) {
		owner.checkMutable();
		Object oldValue = this.value;
		this.value = value;
		return oldValue;
	}

	@Override
	public final String toString() {
		String keyText = String.valueOf(key);
		String valueText = String.valueOf(value);
		// Capacity covers the key text, the one-character separator and the value text; key "a"
		// with value "bc" gives 1 + 1 + 2 = 4.
		int capacity = keyText.length() + 1;
		return StringHelper.newBuilderWithCapacity(valueText.length() + capacity, keyText, "=", valueText);
	}
}
