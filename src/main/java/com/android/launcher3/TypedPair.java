/*
 * Generic over K and V but declares no fields or methods.
 */
package com.android.launcher3;

public final class TypedPair<K, V> {
}
