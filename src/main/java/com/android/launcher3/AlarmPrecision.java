/*
 * Three choices of alarm precision: exact, inexact or automatic.
 */
package com.android.launcher3;

public enum AlarmPrecision {
    EXACT,
    INEXACT,
    AUTOMATIC
}
