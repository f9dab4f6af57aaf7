/*
 * Declares an empty class that carries no state or behaviour of its own.
 */
package com.android.launcher3;

public class EmptyComponent {}
