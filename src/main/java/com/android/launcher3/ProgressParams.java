/*
 * The constructor accepts a length and a range but stores none of them.
 */
package com.android.launcher3;

public class ProgressParams {

    public ProgressParams(int length, float from, float to) {
    }
}
