/*
 * Contract for supplying one int value whenever it is asked for.
 */
package com.android.launcher3;

public interface IntValueProvider {
    int getValue();
}
