/*
 * Empty final class with no members, fields or behavior at all.
 */
package com.android.launcher3;

public final class EmptyStub {
}
