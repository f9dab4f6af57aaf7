/*
 * Final, empty class that declares no fields or methods.
 */
package com.android.launcher3;

public final class Placeholder2 {
}
