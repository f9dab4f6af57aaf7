/*
 * Declares a public class with no members beyond its implicit default constructor.
 */
package com.android.launcher3;

public class EmptyPlaceholder {
}
