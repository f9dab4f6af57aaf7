/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.android.launcher3;

public final class EmptyHolder {
}
