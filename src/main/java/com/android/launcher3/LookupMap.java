/*
 * A Kotlin-visible Map that adds lookup, reading one value by key.
 */
package com.android.launcher3;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Map;

public interface LookupMap<K, V> extends Map<K, V>, KMappedMarker {
    V lookup(K k);
}
