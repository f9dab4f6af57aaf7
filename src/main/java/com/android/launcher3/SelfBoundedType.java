/*
 * Empty marker interface whose type parameter must itself implement SelfBoundedType of that
 * parameter.
 */
package com.android.launcher3;

public interface SelfBoundedType<T extends SelfBoundedType<T>> {
}
